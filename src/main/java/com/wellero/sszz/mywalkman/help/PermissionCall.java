package com.wellero.sszz.mywalkman.help;

/**
 * Result of BaseFragment.requestRunTimePermissions.
 */
public interface PermissionCall {
    /**
     * Every permission asked for is granted.
     */
    void requestSuccess();

    /**
     * At least one permission was refused.
     */
    void refused();
}
