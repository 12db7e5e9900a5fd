package com.yy.pushsvc.core;

/** The push SDK's switches that the app sets through YYPush.setOptionConfig before init. */
public class OptionConfig {
    /** Extra statistics events (conf_push_ext_report). */
    public boolean optEnableExtReport = false;
    /** Test environment of the push servers instead of the product one. */
    public boolean optTestModle = false;
    /** Background polling of offline messages (FetchOutlineMsgLocalService). */
    public boolean optEnableOutline = false;
    /** Server-defined template notifications (TemplateIntercept). */
    public boolean optEnableTemplate = true;

    @Override
    public String toString() {
        return "OptionConfig{extReport=" + optEnableExtReport + ", testModle=" + optTestModle
                + ", outline=" + optEnableOutline + ", template=" + optEnableTemplate + "}";
    }
}
