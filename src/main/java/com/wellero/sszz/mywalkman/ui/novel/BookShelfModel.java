package com.wellero.sszz.mywalkman.ui.novel;

/**
 * The shelf reads local.BookRepository directly, so its model has nothing to fetch.
 */
public class BookShelfModel implements BookShelfContract.Model {
}
