// Small stand-in for SmartRefreshLayout's RefreshLayout interface, written for this app.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
