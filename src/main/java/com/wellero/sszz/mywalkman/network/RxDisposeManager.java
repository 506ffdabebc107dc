/*
 * Keeps a process-wide map from caller tags to RxJava Disposables so subscriptions can be
 * cancelled by tag or all at once. add replaces any entry under the same tag. remove and removeAll
 * drop entries without disposing them, while cancel disposes an entry and then removes it.
 */
package com.wellero.sszz.mywalkman.network;

import androidx.collection.ArrayMap;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public class RxDisposeManager {

	private static RxDisposeManager sInstance;
	private ArrayMap<Object, Disposable> maps;

	public static RxDisposeManager get() {
		if (sInstance == null) {
			synchronized (RxDisposeManager.class) {
				if (sInstance == null) {
					sInstance = new RxDisposeManager();
				}
			}
		}
		return sInstance;
	}

	private RxDisposeManager() {
		maps = new ArrayMap<>();
	}

	public void add(Object tag, Disposable disposable) {
		maps.put(tag, disposable);
	}

	public void remove(Object tag) {
		if (!maps.isEmpty()) {
			maps.remove(tag);
		}
	}

	public void removeAll() {
		if (!maps.isEmpty()) {
			maps.clear();
		}
	}

	public void cancel(Object tag) {
		if (maps.isEmpty()) {
			return;
		}
		if (maps.get(tag) == null) {
			return;
		}
		// An entry already disposed is left in the map; only remove or removeAll drop it.
		if (!maps.get(tag).isDisposed()) {
			maps.get(tag).dispose();
			maps.remove(tag);
		}
	}

	public void cancelAll() {
		if (maps.isEmpty()) {
			return;
		}
		// cancel() removes entries, so iterate over a copy of the keys
		Set<Object> keys = new HashSet<>(maps.keySet());
		for (Object apiKey : keys) {
			cancel(apiKey);
		}
	}

}
