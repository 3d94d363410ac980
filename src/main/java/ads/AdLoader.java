/*
 * An empty class with no fields or methods, so it holds nothing.
 */
package ads;

public class AdLoader {
}
