/*
 * Holds one public mutable flag, enabled, which starts as true.
 */
package app.push

class StateHolder {
        public var enabled = true
}
