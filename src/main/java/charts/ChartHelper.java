/*
 * An empty class with no fields or methods, so it holds nothing.
 */
package charts;

public class ChartHelper {
}
