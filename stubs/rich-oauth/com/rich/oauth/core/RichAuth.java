// Stand-in for the carrier one-tap login SDK RichAuth (China Mobile / Unicom / Telecom). The operator comes
// from the SIM (TelephonyManager.getSimOperator) and the number from TelephonyManager.getLine1Number.
// Pre-login succeeds only when both are known. login() shows a plain full-screen auth page (the app's
// content view, the masked number, the login button, the protocol check box); tapping login hands on
// token "RA1." + Base64url(number) with carrier "1" (Mobile), "2" (Unicom) or "3" (Telecom).
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.MobileParmUtil;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog page;
    private CheckBox pageCheck;
    private Runnable pageLogin;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setOverTime(long millis) {
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return null;
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008": return "1";
            case "46001": case "46006": case "46009": return "2";
            case "46003": case "46005": case "46011": return "3";
            default: return null;
        }
    }

    private String phoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String n = tm == null ? null : tm.getLine1Number();
            if (n == null) return null;
            n = n.replaceAll("[^0-9]", "");
            if (n.startsWith("86") && n.length() == 13) n = n.substring(2);
            return n.length() == 11 ? n : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String refusal(Context context) {
        if (getOperatorType(context) == null) return "未检测到中国移动、联通或电信的SIM卡";
        if (phoneNumber(context) == null) return "无法获取本机号码";
        return null;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        String refusal = refusal(activity);
        main.post(() -> {
            if (refusal == null) callback.onPreLoginSuccess();
            else callback.onPreLoginFailure(refusal);
        });
    }

    public void setSecondPrivacyCallback(boolean agreed) {
        if (agreed && page != null && page.isShowing()) {
            pageCheck.setChecked(true);
            pageLogin.run();
        }
    }

    public void closeOauthPage() {
        if (page != null) page.dismiss();
        page = null;
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        String refusal = refusal(activity);
        if (refusal != null) {
            main.post(() -> callback.onTokenFailureResult(refusal));
            return;
        }
        closeOauthPage();
        String carrier = getOperatorType(activity);
        String number = phoneNumber(activity);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callback.onPressBackListener(getContext());
                    closeOauthPage();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        Context ctx = dialog.getContext();
        FrameLayout root = new FrameLayout(ctx);
        View content = config.authContentView;
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        }

        TextView numberView = new TextView(ctx);
        numberView.setText(number.substring(0, 3) + "****" + number.substring(7));
        numberView.setTextColor(config.numberColor);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.numberSize);
        if (config.numberBold) numberView.setTypeface(Typeface.DEFAULT_BOLD);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = MobileParmUtil.dip2px(ctx, config.numFieldOffsetY);
        lp.leftMargin = MobileParmUtil.dip2px(ctx, config.numberOffsetX);
        root.addView(numberView, lp);

        Button loginButton = new Button(ctx);
        loginButton.setText(config.loginBtnText);
        loginButton.setTextColor(config.loginBtnTextColor);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.loginBtnTextSize);
        loginButton.setTypeface(config.loginBtnTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (config.loginBtnBg != 0) loginButton.setBackgroundResource(config.loginBtnBg);
        lp = new FrameLayout.LayoutParams(config.loginBtnWidth > 0 ? MobileParmUtil.dip2px(ctx, config.loginBtnWidth) : -1,
                MobileParmUtil.dip2px(ctx, config.loginBtnHeight), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = MobileParmUtil.dip2px(ctx, config.logBtnOffsetY);
        lp.leftMargin = MobileParmUtil.dip2px(ctx, config.logBtnMarginLeft);
        lp.rightMargin = MobileParmUtil.dip2px(ctx, config.logBtnMarginRight);
        root.addView(loginButton, lp);

        LinearLayout privacyRow = new LinearLayout(ctx);
        privacyRow.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox check = new CheckBox(ctx);
        check.setChecked(config.protocolSelected);
        privacyRow.addView(check);
        TextView privacy = new TextView(ctx);
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyTextSize);
        privacy.setText(privacyText(config, carrier));
        privacyRow.addView(privacy, new LinearLayout.LayoutParams(0, -2, 1f));
        lp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        lp.bottomMargin = MobileParmUtil.dip2px(ctx, config.privacyOffsetYB);
        lp.leftMargin = MobileParmUtil.dip2px(ctx, config.privacyMarginLeft);
        lp.rightMargin = MobileParmUtil.dip2px(ctx, config.privacyMarginRight);
        root.addView(privacyRow, lp);

        check.setOnCheckedChangeListener((b, checked) -> {
            callback.onCheckboxCheckedChange(checked);
            if (checked) callback.onCheckboxChecked(ctx, json("checked", true));
        });
        Runnable doLogin = () -> {
            callback.onLoginClickStart(ctx, json("carrier", carrier));
            String token = "RA1." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            callback.onLoginClickComplete(ctx, json("carrier", carrier));
            if (config.autoCloseAuthPage) closeOauthPage();
            callback.onTokenSuccessResult(token, carrier);
        };
        loginButton.setOnClickListener(v -> {
            if (check.isChecked()) doLogin.run();
            else if (config.unCheckWay == AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG) callback.onAuthLoginListener(ctx);
            else Toast.makeText(ctx, config.checkTipText, Toast.LENGTH_SHORT).show();
        });

        dialog.setContentView(root);
        if (config.hideStatusBar && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        page = dialog;
        pageCheck = check;
        pageLogin = doLogin;
        dialog.show();
    }

    private static CharSequence privacyText(UIConfigBuild config, String carrier) {
        String clause = "1".equals(carrier) ? "中国移动认证服务条款" : "2".equals(carrier) ? "中国联通认证服务协议" : "中国电信天翼账号服务条款";
        String text = config.privacyContentText == null ? "登录即同意$$运营商条款$$" : config.privacyContentText;
        text = text.replaceAll("\\$\\$[^$]*\\$\\$", config.privacyBookSymbol ? "《" + clause + "》" : clause);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ForegroundColorSpan(config.clauseBaseColor), 0, sb.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (String name : config.protocolNames) {
            if (TextUtils.isEmpty(name)) continue;
            int at = sb.toString().indexOf(name);
            if (at < 0) continue;
            String shown = config.privacyBookSymbol ? "《" + name + "》" : name;
            sb.replace(at, at + name.length(), shown);
            sb.setSpan(new ForegroundColorSpan(config.clauseColor), at, at + shown.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String full = sb.toString();
        int at = full.indexOf(clause);
        if (at >= 0) sb.setSpan(new ForegroundColorSpan(config.clauseColor), at, at + clause.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private static JSONObject json(String key, Object value) {
        JSONObject o = new JSONObject();
        try {
            o.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
        return o;
    }
}
