/*
 * Declares no members, so it provides only the implicit default constructor.
 */
package com.quavatra.android.trackmyself.injection;

class ComponentFactory {
}
