/*
 * Maps a type name to a reflection Type, which may be null.
 */
package app.core.json

import java.lang.reflect.Type

interface TypeResolver {
  fun resolveType(typeName: String): Type?
}
