package com.wellero.sszz.mywalkman.base;

/**
 * Marker for the model half of each screen's contract.
 */
public interface BaseModel {
}
