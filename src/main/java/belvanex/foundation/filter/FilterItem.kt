// Written from its caller Matcher2; no file of the first commit holds it.
package belvanex.foundation.filter

/** An item a filter's matchers decide on. */
interface FilterItem
