/*
 * Builds the clickable agreement text for a TextView, installs input filters on EditText fields,
 * and formats a schedule label.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvalia.common.util.BasicStringUtil;
import com.dorvalia.common.util.BasicWebUtil;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil extends BasicStringUtil {

    //服务协议,隐私政策控制
    public static void initAgreement(Context context, TextView textView) {
        // Text is assembled as str1, service link, str2 with a space on each side, privacy link,
        // then a space and str3.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context.getResources().getString(R.string.agreement_str1));
        String name1 = context.getResources().getString(R.string.agreement_service);
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(name1);
        // Each link span shows its name in dark gray. A click opens the web page with that name as
        // title and logs a click event.
        NoUnderLineSpan serviceSpan = new NoUnderLineSpan(context, Constant.AGREEMENT_SERVICE, name1, context.getResources().getColor(R.color.gray_dark), true);
        serviceSpan.setiLinkSpan(new NoUnderLineSpan.ILinkSpan() {
            @Override
            public void clickLink() {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.IntentKeys.TITLE, name1);
                bundle.putString(Constant.IntentKeys.WEB_URL, Constant.AGREEMENT_SERVICE);
                BasicWebUtil.redirect2WebX5(context, bundle);
                UMUtil.getInstance(context).functionAction("SZ_FuWuXieYi", "点击");
            }
        });
        // Exclusive bounds keep the span from growing over text appended after the name.
        spannableStringBuilder1.setSpan(serviceSpan, 0, name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringBuilder1);
        spannableStringBuilder.append(" " + context.getResources().getString(R.string.agreement_str2) + " ");
        String name2 = context.getResources().getString(R.string.agreement_private);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(name2);
        NoUnderLineSpan privacySpan = new NoUnderLineSpan(context, Constant.AGREEMENT_PRIVATE, name2, context.getResources().getColor(R.color.gray_dark), true);
        privacySpan.setiLinkSpan(new NoUnderLineSpan.ILinkSpan() {
            @Override
            public void clickLink() {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.IntentKeys.TITLE, name2);
                bundle.putString(Constant.IntentKeys.WEB_URL, Constant.AGREEMENT_PRIVATE);
                BasicWebUtil.redirect2WebX5(context, bundle);
                UMUtil.getInstance(context).functionAction("SZ_YinSiZhengCe", "点击");
            }
        });
        spannableStringBuilder2.setSpan(privacySpan, 0, name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringBuilder2);
        spannableStringBuilder.append(" " + context.getResources().getString(R.string.agreement_str3));
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * EditText禁止输入空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is replaced by an empty string; null
                // keeps the input as typed, so a paste such as "a b" is kept whole.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filter set earlier, such as a maximum
        // length from layout, is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * EditText禁止输入特殊字符
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要过滤掉的字符
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // find() matches anywhere in the inserted chunk, so a paste such as "ab!" is
                // dropped entirely, not just the "!".
                if(matcher.find())return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * EditText禁止输入特殊字符和空格
     *
     * @param editText 输入框
     */
    public static void setEditTextInput(EditText editText) {
        // One character class shared with the filter below; the pattern is recompiled on each
        // insertion.
        String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要过滤掉的字符
        // 定义过滤规则
        InputFilter specialCharFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find())return "";
                return null;
            }
        };
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        int MAX_COUNT = 3;
        InputFilter lengthFilter = new InputFilter.LengthFilter(MAX_COUNT);
        // Filters run in array order, each seeing the previous one's output, so a chunk is blocked
        // if either returns an empty string. This array also replaces any existing filters.
        editText.setFilters(new InputFilter[]{specialCharFilter,filter});
    }

    /**
     * 获取展示的字符串
     * @param model
     * @return
     */
    public static String getScheduleStr(ScheduleBean model){
        // TextUtils.isEmpty counts null as empty. If either time is missing only the type name is
        // returned; otherwise the result is the type name, a space, then start and end joined by
        // "-", as in "Work 09:00-17:00".
        if(TextUtils.isEmpty(model.getStartTime()) || TextUtils.isEmpty(model.getEndTime())){
            return model.getTypeName();
        }
        return model.getTypeName() + " " + model.getStartTime() + "-" + model.getEndTime();
    }

}
