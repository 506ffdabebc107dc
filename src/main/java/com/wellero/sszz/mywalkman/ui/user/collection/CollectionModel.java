/*
 * An empty model: the presenter queries the backend itself.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

public class CollectionModel implements CollectionContract.Model {

}
