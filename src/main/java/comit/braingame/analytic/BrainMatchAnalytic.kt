/*
 * Holds string constants for logging an install-referrer analytics event and the keys of its
 * parameters.
 */
package comit.braingame.analytic

object BrainMatchAnalytic {
    object Event {
        const val INSTALL_REFERRER = "install_referrer"
    }

    object Parameter {
        object Key {
            const val INSTALL_VERSION = "install_version"
            const val INSTALL_REFERRER_SOURCES = "install_referrer_sources"
            const val INSTALL_APP_DATE = "install_app_date"

        }

        /**
         * Holds no constants, so no parameter values are defined.
         */
        object Value {

        }
    }
}
