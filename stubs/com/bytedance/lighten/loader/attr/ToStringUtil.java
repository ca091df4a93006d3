// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// "Name{key=value, ...}" descriptions.
package com.bytedance.lighten.loader.attr;

public class ToStringUtil {
    public static Helper toStringHelper(Object self) {
        return new Helper(self.getClass().getSimpleName());
    }

    public static class Helper {
        private final StringBuilder sb;
        private boolean first = true;

        Helper(String name) {
            sb = new StringBuilder(name).append('{');
        }

        public Helper add(String name, Object value) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(name).append('=').append(value);
            return this;
        }

        @Override
        public String toString() {
            return sb.toString() + '}';
        }
    }
}
