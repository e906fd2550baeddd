package app.compat

/**
 * Holder of the fragment callback role that a gallery screen takes on for its fragments; the role
 * declares no members.
 */
class FragmentHelper private constructor() {

    interface FragmentCallback
}
