// Stand-in for the carrier one-tap login SDK (RichAuth) UIConfigBuild: the auth page's look. The settings
// that the stand-in's plain auth page draws are kept; the others are accepted and not used.
package com.rich.oauth.core;

import android.view.View;
import com.rich.oauth.util.AuthConstants;

public class UIConfigBuild {
    View authContentView;
    boolean hideStatusBar;
    int numberColor = 0xFF000000, numberSize = 18, numberOffsetX, numFieldOffsetY = 160;
    boolean numberBold;
    int loginBtnBg, loginBtnTextSize = 15, loginBtnWidth, loginBtnHeight = 45, loginBtnTextColor = 0xFFFFFFFF;
    int logBtnOffsetY = 250, logBtnMarginLeft, logBtnMarginRight;
    String loginBtnText = "本机号码一键登录";
    boolean loginBtnTextBold, protocolSelected, privacyBookSymbol, autoCloseAuthPage = true;
    int unCheckWay = AuthConstants.AUTHUNCHECKWAY_TOAST;
    String checkTipText = "请勾选同意服务条款", privacyContentText;
    String[] protocolNames = new String[3];
    int privacyOffsetYB = 30, privacyMarginLeft, privacyMarginRight, privacyTextSize = 12;
    int clauseBaseColor = 0xFF999999, clauseColor = 0xFF0000FF;

    public static class Builder {
        private final UIConfigBuild c = new UIConfigBuild();

        public Builder setAuthContentView(View v) { c.authContentView = v; return this; }
        public Builder setStatusBar(int color, boolean hide) { c.hideStatusBar = hide; return this; }
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setNumberColor(int color) { c.numberColor = color; return this; }
        public Builder setNumberSize(int size, boolean bold) { c.numberSize = size; c.numberBold = bold; return this; }
        public Builder setNumberOffsetX(int x) { c.numberOffsetX = x; return this; }
        public Builder setNumFieldOffsetY(int y) { c.numFieldOffsetY = y; return this; }
        public Builder setLoginBtnBg(int resId) { c.loginBtnBg = resId; return this; }
        public Builder setLoginBtnText(String text) { c.loginBtnText = text; return this; }
        public Builder setLoginBtnTextSize(int size) { c.loginBtnTextSize = size; return this; }
        public Builder setLoginBtnTextBold(boolean bold) { c.loginBtnTextBold = bold; return this; }
        public Builder setLoginBtnWidth(int dp) { c.loginBtnWidth = dp; return this; }
        public Builder setLoginBtnHight(int dp) { c.loginBtnHeight = dp; return this; }
        public Builder setLoginBtnTextColor(int color) { c.loginBtnTextColor = color; return this; }
        public Builder setLogBtnOffsetY(int dp) { c.logBtnOffsetY = dp; return this; }
        public Builder setLogBtnMarginLeft(int dp) { c.logBtnMarginLeft = dp; return this; }
        public Builder setLogBtnMarginRight(int dp) { c.logBtnMarginRight = dp; return this; }
        public Builder setProtocolSelected(boolean selected) { c.protocolSelected = selected; return this; }
        public Builder setUnCheckWay(int way) { c.unCheckWay = way; return this; }
        public Builder setCheckTipText(String text) { c.checkTipText = text; return this; }
        public Builder setProtocol(String name, String url) { c.protocolNames[0] = name; return this; }
        public Builder setSecondProtocol(String name, String url) { c.protocolNames[1] = name; return this; }
        public Builder setThirdProtocol(String name, String url) { c.protocolNames[2] = name; return this; }
        public Builder setPrivacyContentText(String text) { c.privacyContentText = text; return this; }
        public Builder setPrivacyBookSymbol(boolean symbol) { c.privacyBookSymbol = symbol; return this; }
        public Builder setPrivacyColor(int clauseColor, int baseColor) { return this; }
        public Builder setPrivacyOffsetY(int dp) { return this; }
        public Builder setPrivacyOffsetY_B(int dp) { c.privacyOffsetYB = dp; return this; }
        public Builder setPrivacyMarginLeft(int dp) { c.privacyMarginLeft = dp; return this; }
        public Builder setPrivacyMarginRight(int dp) { c.privacyMarginRight = dp; return this; }
        public Builder setPrivacyTextSize(int size) { c.privacyTextSize = size; return this; }
        public Builder setClauseBaseColor(int color) { c.clauseBaseColor = color; return this; }
        public Builder setClauseColor(int color) { c.clauseColor = color; return this; }
        public Builder setIsGravityCenter(boolean center) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setCheckBoxImageWidth(int dp) { return this; }
        public Builder setCheckBoxImageheight(int dp) { return this; }
        public Builder setPrivacyNavBgColor(int color) { return this; }
        public Builder setPrivacyNavTextColor(int color) { return this; }
        public Builder setPrivacyNavTextSize(int size) { return this; }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layout) { return this; }
        public Builder setAutoClosAuthPage(boolean close) { c.autoCloseAuthPage = close; return this; }
        public Builder setAppLanguageType(int type) { return this; }

        public UIConfigBuild build() {
            return c;
        }
    }
}
