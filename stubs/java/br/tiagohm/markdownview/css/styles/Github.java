/*
 * Stand-in for the MarkdownView library (br.tiagohm.markdownview), which Maven Central does not
 * serve: a GitHub-like base look for rendered Markdown, to which callers add their own rules.
 */
package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

public class Github extends InternalStyleSheet {

    public Github() {
        addRule("body", "margin: 0", "padding: 0", "color: #24292e", "background-color: #fff",
                "font-family: -apple-system, 'Helvetica Neue', Helvetica, Arial, sans-serif",
                "font-size: 16px", "line-height: 1.5", "word-wrap: break-word");
        addRule(".container", "padding: 8px 12px");
        addRule("h1, h2, h3, h4, h5, h6", "margin-top: 24px", "margin-bottom: 16px",
                "font-weight: 600", "line-height: 1.25");
        addRule("h1", "font-size: 2em", "padding-bottom: .3em", "border-bottom: 1px solid #eaecef");
        addRule("h2", "font-size: 1.5em", "padding-bottom: .3em", "border-bottom: 1px solid #eaecef");
        addRule("h3", "font-size: 1.25em");
        addRule("p, blockquote, ul, ol, pre, table", "margin-top: 0", "margin-bottom: 16px");
        addRule("a", "color: #0366d6", "text-decoration: none");
        addRule("img", "max-width: 100%", "box-sizing: content-box");
        addRule("blockquote", "margin-left: 0", "margin-right: 0", "padding: 0 1em",
                "color: #6a737d", "border-left: .25em solid #dfe2e5");
        addRule("code", "padding: .2em .4em", "font-size: 85%",
                "background-color: rgba(27,31,35,.05)", "border-radius: 3px",
                "font-family: Menlo, Consolas, monospace");
        addRule("pre", "padding: 16px", "overflow: auto", "font-size: 85%", "line-height: 1.45",
                "background-color: #f6f8fa", "border-radius: 3px");
        addRule("pre code", "padding: 0", "background-color: transparent");
        addRule("table", "border-collapse: collapse", "display: block", "width: 100%", "overflow: auto");
        addRule("table th, table td", "padding: 6px 13px", "border: 1px solid #dfe2e5");
        addRule("hr", "height: .25em", "padding: 0", "margin: 24px 0", "background-color: #e1e4e8",
                "border: 0");
    }
}
