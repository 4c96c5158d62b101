/*
 * Writes rows through AppDatabase's DAOs and reads them back, with every DAO call inside offMain;
 * the branch test returns its result out of that block. The rewards test covers filtering by store
 * and points, and marking a reward deleted. The branch test covers a branch's numbers list with
 * and without a value.
 */
package tech.renlerex.shopx.data.database.general

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest : AppTest() {

    @Test
    fun customerAndRewardsAreKeptAndReadBack() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        offMain {
            db.getCartDao().insert(
                Customer(
                    id = "c1", name = "Mona", email = null, image = null, phoneNumber = "1000000001",
                    shopxId = null, governmentCode = null, districtCode = null, districtArName = null,
                    districtEnName = null, countryCode = "+20", password = null, signupTime = null
                )
            )
            // Rewards belong to a stored store.
            db.getReviewDao().upsertAll(Store().apply { id = "s1" }, Store().apply { id = "s2" })
            val loyalty = db.getLoyaltyItemDao()
            loyalty.upsertAll(
                LoyaltyItem("r1", "Coffee", 50, "all", "s1"),
                LoyaltyItem("r2", "Cake", 120, "all", "s1"),
                LoyaltyItem("r3", "Tea", 10, "all", "s2")
            )

            // getCurrent is expected to return the customer inserted above.
            assertEquals("Mona", db.getCartDao().getCurrent().name)
            // The store and the points are bound as query parameters.
            assertEquals(listOf("r1"), loyalty.getAvailable("s1", 60).map { it.id })
            // r1 costs 50 and r2 costs 120, so 60 points admit only r1 and 500 admit both. r3
            // belongs to s2 and never appears.
            assertEquals(listOf("r1", "r2"), loyalty.getAvailable("s1", 500).map { it.id })

            // markDeleted keeps the row: r1 stops being the top of s1, so r2 becomes the top, yet
            // getAll still returns r1 with deleted set to 1.
            loyalty.markDeleted(loyalty.getTopByStore("s1"))
            assertEquals("r2", loyalty.getTopByStore("s1").id)
            assertEquals(1, loyalty.getAll().single { it.id == "r1" }.deleted)
        }
    }

    @Test
    fun aStoresBranchesAreReadBackWithOrWithoutPhoneNumbers() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val branches = offMain {
            db.getReviewDao().upsertAll(Store().apply { id = "s1" })
            db.getAlarmDao().upsertAll(
                Branch().apply { id = "b1"; storeId = "s1"; numbers = listOf("+20222222201") },
                Branch().apply { id = "b2"; storeId = "s1" }
            )
            db.getReviewDao().getBranches("s1").sortedBy { it.id }
        }
        // The list is sorted by id, so b1 comes first. A branch stored without numbers reads back
        // null, not an empty list.
        assertEquals(listOf("+20222222201"), branches[0].numbers)
        assertEquals(null, branches[1].numbers)
    }
}
