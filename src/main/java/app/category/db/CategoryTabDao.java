/*
 * Declares a CategoryTabDataSource implementation that adds no members of its own.
 */
package app.category.db;

public final class CategoryTabDao implements CategoryTabDataSource {
}
