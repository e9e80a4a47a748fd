/*
 * Keeps eight seller fields in private vars, with value-style equality, hashing and text output
 * written out by hand. Nothing in the class assigns them after init, so each instance holds the
 * defaults set there.
 */
package company.coutloot.webapi.response.newProductList

class SellerDetailsX {
    private var city: String
    private var meetAndBuy: Int
    private var name: String
    private var pincode: Int
    private var profilePic: String
    private var roleId: String
    private var userId: String
    private var verified: Int

    /**
     * Strings start empty and ints start at 0, so every field is non-null before equals or
     * hashCode reads it.
     */
    init {
        this.city = ""
        this.meetAndBuy = 0
        this.name = ""
        this.pincode = 0
        this.profilePic = ""
        this.roleId = ""
        this.userId = ""
        this.verified = 0
    }

    /**
     * Compares the eight fields in declaration order and returns false at the first mismatch.
     * Strings compare by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SellerDetailsX) {
            return false
        }
        val details = other
        return if (this.city != details.city) {
            false
        } else if (this.meetAndBuy != details.meetAndBuy) {
            false
        } else if (this.name != details.name) {
            false
        } else if (this.pincode != details.pincode) {
            false
        } else if (this.profilePic != details.profilePic) {
            false
        } else if (this.roleId != details.roleId) {
            false
        } else if (this.userId != details.userId) {
            false
        } else {
            this.verified == details.verified
        }
    }

    /**
     * Folds each field into the running value as hash * 31 + next, and Integer.hashCode returns
     * the int itself. With the init defaults every term is 0, because an empty string hashes to 0,
     * so the result is 0. Objects that are equal under equals get equal hashes.
     */
    public override fun hashCode(): Int {
        return (((((((this.city.hashCode() * 31 + Integer.hashCode(
            this.meetAndBuy
        )) * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.pincode)) * 31 + this.profilePic.hashCode()) * 31 + this.roleId.hashCode()) * 31 + this.userId.hashCode()) * 31 + Integer.hashCode(
            this.verified
        ))
    }

    /**
     * With the init defaults this gives SellerDetailsX(city=, meetAndBuy=0, name=, pincode=0,
     * profilePic=, roleId=, userId=, verified=0).
     */
    public override fun toString(): String {
        return "SellerDetailsX(city=" + this.city + ", meetAndBuy=" + this.meetAndBuy + ", name=" + this.name + ", pincode=" + this.pincode + ", profilePic=" + this.profilePic + ", roleId=" + this.roleId + ", userId=" + this.userId + ", verified=" + this.verified + ')'
    }
}
