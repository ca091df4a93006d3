/* Stand-in for the foundation library of the effect platform (not served): its file helpers. */
package belvanex.foundation.io.file

import java.io.File

object FileUtils2 {
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    fun getSeparator(): String = File.separator
}
