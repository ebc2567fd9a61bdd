package com.quavatra.android.trackmyself.fragments;

/**
 * Empty package-private class that declares no fields, constructors or methods.
 */
class UnusedFragmentHolder {

}
