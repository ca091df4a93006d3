package belvanex.foundation.filter

/** An item a filter's matchers decide on. */
interface FilterItem
