/*
 * Global logging front for a set of pluggable sinks. Callers use the companion functions, which
 * check a shared enabled flag and minimum level, build the message once and hand it to each
 * registered Logger. Each instance method then calls log with a fixed numeric level, using the tag
 * "moses" when no tag is given. Subclasses only implement log.
 */
package com.valvotro.moses2

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 日志记录事件
 */
abstract class Logger {

    companion object {

        /**
         * Copy-on-write list, so addLogger during a dispatch loop cannot throw
         * ConcurrentModificationException; the same logger added twice receives every message
         * twice.
         */
        private val loggers = CopyOnWriteArrayList<Logger>()

        fun addLogger(logger: Logger) {
            loggers.add(logger)
        }

        /**
         * The lambda runs only after the level check passes and a logger exists, so filtered
         * messages cost no string building; each gate level matches the level its instance method
         * passes to log.
         */
        fun verbose(msg: () -> String) {
            if (isLoggable(1) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.verbose(message)
                }
            }
        }

        fun verbose(tag: String, msg: () -> String) {
            if (isLoggable(2) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.verbose(tag, message)
                }
            }
        }

        /**
         * Untagged calls sit one level below their tagged forms: at the default level 3, debug { }
         * (2) is dropped while debug(tag) { } (3) is delivered.
         */
        fun debug(msg: () -> String) {
            if (isLoggable(2) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.debug(message)
                }
            }
        }

        fun debug(tag: String, msg: () -> String) {
            if (isLoggable(3) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.debug(tag, message)
                }
            }
        }

        fun info(msg: () -> String) {
            if (isLoggable(3) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.info(message)
                }
            }
        }

        fun info(tag: String, msg: () -> String) {
            if (isLoggable(4) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.info(tag, message)
                }
            }
        }

        fun warn(tag: String, msg: () -> String) {
            if (isLoggable(4) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.warn(tag, message)
                }
            }
        }

        /**
         * Plain errors are gated at 6, the highest level used here, so they pass under any
         * setLevel up to 6.
         */
        fun error(tag: String, msg: String) {
            if (isLoggable(6) && loggers.size > 0) {
                for (logger in loggers) {
                    logger.error(tag, msg)
                }
            }
        }

        fun error(msg: String) {
            if (isLoggable(6) && loggers.size > 0) {
                for (logger in loggers) {
                    logger.error(msg)
                }
            }
        }

        /**
         * A call with only a lambda resolves here, not to the overload below, because Kotlin
         * prefers the candidate needing no default argument: error { } is gated at 6, error({ },
         * e) at 5.
         */
        fun error(msg: () -> String) {
            if (isLoggable(6) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.error(message)
                }
            }
        }

        /**
         * Errors with a throwable use level 5, so after setLevel(6) they are dropped while plain
         * errors still pass.
         */
        fun error(msg: () -> String, e: Throwable? = null) {
            if (isLoggable(5) && loggers.size > 0) {
                val message = msg()
                for (logger in loggers) {
                    logger.error(message, e)
                }
            }
        }

        fun error(msg: String, e: Throwable?) {
            if (isLoggable(5) && loggers.size > 0) {
                for (logger in loggers) {
                    logger.error(msg, e)
                }
            }
        }

        /**
         * When disabled, every companion call stops before its lambda runs, whatever the level.
         */
        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        /**
         * Inclusive minimum: for example, setLevel(4) passes tagged info, warn and all errors but
         * drops untagged info at 3.
         */
        fun setLevel(level: Int) {
            this.level = level
        }

        private fun isLoggable(messageLevelVerbose: Int): Boolean {
            return enabled && messageLevelVerbose >= level
        }

        /**
         * Volatile so a flag or level set on one thread is seen by callers on other threads.
         */
        @Volatile
        private var enabled = true

        @Volatile
        private var level = 3
    }

    fun verbose(msg: String) {
        log(1, "moses", msg, null)
    }

    fun verbose(tag: String, msg: String) {
        log(2, tag, msg, null)
    }

    fun debug(msg: String) {
        log(2, "moses", msg, null)
    }

    fun debug(tag: String, msg: String) {
        log(3, tag, msg, null)
    }

    fun info(msg: String) {
        log(3, "moses", msg, null)
    }

    fun info(tag: String, msg: String) {
        log(4, tag, msg, null)
    }

    fun warn(tag: String, msg: String) {
        log(4, tag, msg, null)
    }

    fun error(msg: String, e: Throwable?) {
        log(5, "moses", msg, e)
    }

    fun error(tag: String, msg: String) {
        log(6, tag, msg, null)
    }

    fun error(msg: String) {
        log(6, "moses", msg, null)
    }

    /**
     * Single sink for every instance method; the levels range from 1 to 6, and among these methods
     * only error(msg, e) passes a throwable.
     */
    abstract fun log(level: Int, tag: String, msg: String, e: Throwable? = null)
}
