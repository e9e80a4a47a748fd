/*
 * Holds integer resource ids for two dimension values, each assigned once in the static
 * initializer.
 */
package androidx.browser;

public final class R$dimen
{
    public static final int browser_actions_context_menu_max_width;
    public static final int browser_actions_context_menu_min_padding;
    
    static {
        browser_actions_context_menu_max_width = 2131166031;
        browser_actions_context_menu_min_padding = 2131166032;
    }
}
