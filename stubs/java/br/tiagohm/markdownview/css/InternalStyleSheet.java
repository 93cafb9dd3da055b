/*
 * Stand-in for the MarkdownView library (br.tiagohm.markdownview), which Maven Central does not
 * serve: a style sheet built from CSS rules and written inline into the page.
 */
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

public class InternalStyleSheet implements StyleSheet {

    /** selector -> declarations, in the order the selectors were first added. */
    private final Map<String, StringBuilder> mRules = new LinkedHashMap<>();

    /**
     * Adds declarations such as "color: #333" for selector. Declarations added later for the same
     * selector follow the earlier ones, so they win where both set a property.
     */
    public InternalStyleSheet addRule(String selector, String... declarations) {
        StringBuilder rule = mRules.get(selector);
        if (rule == null) {
            rule = new StringBuilder();
            mRules.put(selector, rule);
        }
        for (String declaration : declarations) {
            rule.append(declaration).append(';');
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder css = new StringBuilder();
        for (Map.Entry<String, StringBuilder> entry : mRules.entrySet()) {
            css.append(entry.getKey()).append('{').append(entry.getValue()).append("}\n");
        }
        return css.toString();
    }

    @Override
    public String toHTML() {
        return "<style>\n" + toString() + "</style>\n";
    }
}
