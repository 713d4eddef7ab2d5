/*
 * Empty public class with only the implicit default constructor.
 */
package com.beldador.api;

public class HttpData {
}
