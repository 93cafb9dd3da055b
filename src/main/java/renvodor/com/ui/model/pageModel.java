package renvodor.com.ui.model;

/**
 * Paging block of the notice list response; none of its fields is read.
 */
public class pageModel {
}
