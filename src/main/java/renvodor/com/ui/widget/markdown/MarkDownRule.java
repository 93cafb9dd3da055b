/*
 * Builds the three stylesheets used with the markdown view. Each method creates a new
 * InternalStyleSheet, applies the shared body, heading, link, image and table rules through
 * addBodyRules, then adds its own overrides. The overrides are added after the shared rules so
 * that they come later in cascade order for the same selectors.
 */
package renvodor.com.ui.widget.markdown;

import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.StyleSheet;

/**
 * Markdown显示样式：资讯正文、摘要引用块、规则弹窗
 */
public class MarkDownRule {

    /**
     * 资讯正文：白底深色字，图片按宽度缩放
     */
    public static StyleSheet generateStandardStyle() {
        InternalStyleSheet css = new InternalStyleSheet();
        addBodyRules(css, "#FFFFFF", "#333333");
        return css;
    }

    /**
     * 摘要：主题色左边线的引用块，去掉页面边距
     */
    public static StyleSheet generateStandardQuoteStyle() {
        InternalStyleSheet css = new InternalStyleSheet();
        addBodyRules(css, "#FFFFFF", "#666666");
        // Added after addBodyRules so these equal-specificity body declarations follow the shared
        // padding: 12px and replace it.
        css.addRule("body", "padding: 0", "margin: 0");
        css.addRule("blockquote", "margin: 0", "padding: 8px 12px", "color: #666666",
                "background-color: #F5F5F5", "border-left: 4px solid #2E9B4E");
        css.addRule("blockquote p", "margin: 0");
        return css;
    }

    /**
     * 规则弹窗：透明背景，浮在半透明遮罩上
     */
    public static StyleSheet generateStandardRuleStyle() {
        InternalStyleSheet css = new InternalStyleSheet();
        addBodyRules(css, "transparent", "#333333");
        css.addRule("html", "background-color: transparent");
        return css;
    }

    /**
     * Shared rules for all three styles. Only background and text colour vary per caller; link
     * colour and table borders stay fixed.
     */
    private static void addBodyRules(InternalStyleSheet css, String background, String color) {
        css.addRule("body", "background-color: " + background, "color: " + color,
                "font-size: 15px", "line-height: 1.6", "padding: 12px", "word-wrap: break-word");
        css.addRule("h1, h2, h3, h4, h5, h6", "color: " + color, "margin: 12px 0 8px 0");
        css.addRule("p", "margin: 0 0 10px 0");
        css.addRule("a", "color: #2E9B4E", "text-decoration: none");
        // Caps images at the container width, and height auto keeps their aspect ratio instead of
        // letting them overflow sideways.
        css.addRule("img", "max-width: 100%", "height: auto");
        css.addRule("table", "border-collapse: collapse", "width: 100%");
        css.addRule("th, td", "border: 1px solid #E5E5E5", "padding: 6px");
    }
}
