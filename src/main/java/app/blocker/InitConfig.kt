/*
 * Concrete BaseConfig carrying only the inherited nullable init flag.
 */
package app.blocker

class InitConfig : BaseConfig()
