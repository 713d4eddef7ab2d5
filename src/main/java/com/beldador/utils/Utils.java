/*
 * Treats null and an empty collection alike, returning true for both.
 */
package com.beldador.utils;

import java.util.Collection;

public class Utils {
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
