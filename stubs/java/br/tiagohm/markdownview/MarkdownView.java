/*
 * Stand-in for the MarkdownView library (br.tiagohm.markdownview), which Maven Central does not
 * serve: a WebView that renders Markdown to HTML with commonmark-java and shows it together with
 * the added style sheets.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.LinkedList;
import java.util.List;

import br.tiagohm.markdownview.css.StyleSheet;

public class MarkdownView extends WebView {

    private final List<StyleSheet> mStyleSheets = new LinkedList<>();

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The style applies from the next loadMarkdown on; the same sheet is added only once. */
    public MarkdownView addStyleSheet(StyleSheet s) {
        if (s != null && !mStyleSheets.contains(s)) {
            mStyleSheets.add(s);
        }
        return this;
    }

    /** Renders text as Markdown; raw HTML in the text is shown escaped, not interpreted. */
    public void loadMarkdown(String text) {
        Parser parser = Parser.builder().build();
        HtmlRenderer renderer = HtmlRenderer.builder().escapeHtml(true).build();
        String body = renderer.render(parser.parse(text == null ? "" : text));

        StringBuilder page = new StringBuilder();
        page.append("<html>\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
        for (StyleSheet styleSheet : mStyleSheets) {
            page.append(styleSheet.toHTML());
        }
        page.append("</head>\n<body>\n<div class=\"container\">\n")
                .append(body)
                .append("</div>\n</body>\n</html>");
        loadDataWithBaseURL("", page.toString(), "text/html", "UTF-8", "");
    }
}
