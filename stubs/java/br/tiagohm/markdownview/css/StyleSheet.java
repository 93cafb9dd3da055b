/*
 * Stand-in for the MarkdownView library (br.tiagohm.markdownview), which Maven Central does not
 * serve: a style sheet that MarkdownView puts into the head of the page it renders.
 */
package br.tiagohm.markdownview.css;

public interface StyleSheet {

    /** The HTML that brings the style into the page, e.g. a style element. */
    String toHTML();
}
