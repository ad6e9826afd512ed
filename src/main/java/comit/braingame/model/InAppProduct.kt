/*
 * Data holder for an in-app product identified by its sku; equality compares the sku.
 */
package comit.braingame.model

data class InAppProduct (
        val sku: String = "") {
}
