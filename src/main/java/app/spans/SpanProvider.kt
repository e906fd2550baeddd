package app.spans

/** Marks a text row whose text carries its own spans (a styled truncation label, say). */
interface SpanProvider
