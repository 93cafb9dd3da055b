/*
 * Empty class with no fields or methods, so it carries no data.
 */
package renvodor.com.entity;

public class TeamItemBean {
}
