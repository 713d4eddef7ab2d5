/*
 * Unchanged LoadUrlWebViewActivity under another class, reading the same extras.
 */
package com.beldador.webview;

public class StrategyWebViewActivity extends LoadUrlWebViewActivity {
}
