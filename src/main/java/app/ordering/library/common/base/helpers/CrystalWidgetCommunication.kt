package app.ordering.library.common.base.helpers

/**
 * What the crystal (order tracking) page lets other screens ask of it while it is shown: its view
 * model registers one in [f.j.b.f.h.a.um.f_4]; a page refresh turns its loading state on.
 */
interface CrystalWidgetCommunication {

    fun setLoading(isLoading: Boolean)
}
