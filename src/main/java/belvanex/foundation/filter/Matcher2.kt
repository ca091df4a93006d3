/*
 * Base class whose subclasses decide in matches whether a FilterItem is accepted.
 */
package belvanex.foundation.filter

abstract class Matcher2 {
    abstract fun matches(item: FilterItem): Boolean
}
