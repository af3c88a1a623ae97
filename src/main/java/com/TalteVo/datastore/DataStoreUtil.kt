/*
 * Declares an empty class whose instances hold no state and have no behavior.
 */
package com.TalteVo.datastore

class DataStoreUtil {
}
