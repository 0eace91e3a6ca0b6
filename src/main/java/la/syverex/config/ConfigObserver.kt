package la.syverex.config

/**
 * Something the config manager keeps track of once its values are loaded.
 */
interface ConfigObserver
