package com.eltelix.client.ui.activity.webview;

/**
 * 课程视频/指导页：与 PlayVideoWebActivity 相同，按传入的 url、title 在 WebView 中打开
 */
public class PlayVideoWebActivity1 extends PlayVideoWebActivity {
}
