/*
 * An empty final class with no members that cannot be subclassed.
 */
package com.wellero.sszz.mywalkman.local;

public final class Void {
}
