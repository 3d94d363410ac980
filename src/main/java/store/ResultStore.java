/*
 * An empty class with no fields or methods, so it holds nothing.
 */
package store;

public class ResultStore {
}
