/*
 * Declares an empty public class with no fields or methods.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_renvodor_com_app_glide_MyAppGlideExtension {
}
