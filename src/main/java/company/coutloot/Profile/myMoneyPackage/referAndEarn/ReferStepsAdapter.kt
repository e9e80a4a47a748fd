/*
 * Binds the list of referral steps to rows. Each row shows its step text and image, then reveals
 * one of two box layouts chosen by stepType. Each box's text, stroke and fill colours are resolved
 * through ResourcesUtil from values carried in the step data. The connector view is hidden on the
 * final row.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.referral.StepsData
import kotlinx.android.synthetic.main.refer_steps_item_layout.view.*

class ReferStepsAdapter(private val context: Context, private val stepsDataList: List<StepsData>) :
    RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.refer_steps_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val stepData = stepsDataList[position]
        holder.itemView.stepTextView.text = stepData.stepText

        // stepDisplayImage goes through safeText with "NA" as the fallback. The placeholder colour
        // comes from getRandomDrawableColor, so it can differ on each bind.
        holder.itemView.stepDisplayImage.loadImage(
            HelperMethods.safeText(stepData.stepDisplayImage, "NA"),
            HelperMethods.getRandomDrawableColor()
        )


        // step types: "1" plain text, "2" text in a box, "3" box with text and image
        when (stepData.stepType) {
            "1" -> {
                // Type "1" is plain text: blankView and both box layouts are hidden. Values other
                // than "1", "2" and "3" match no branch and change no visibility.
                holder.itemView.blankView.gone()
                holder.itemView.stepBoxTextView.gone()
                holder.itemView.stepBoxWithImageLayout.gone()
            }
            "2" -> {
                // Type "2" shows the text-only box and hides the image box, and blankView's
                // visibility is not touched. The cast requires the box's background to be a
                // GradientDrawable. Its stroke is set 2 pixels wide, and its fill is set from
                // boxbackgroundColor.
                holder.itemView.stepBoxTextView.setTextColor(ResourcesUtil.getColor(stepData.boxTextColor))
                holder.itemView.stepBoxTextView.show()
                holder.itemView.stepBoxWithImageLayout.gone()
                holder.itemView.stepBoxTextView.text = stepData.boxText
                (holder.itemView.stepBoxTextView.background as GradientDrawable).setStroke(
                    2,
                    ResourcesUtil.getColor(stepData.boxStrokeColor)
                )
                (holder.itemView.stepBoxTextView.background as GradientDrawable).setColor(
                    ResourcesUtil.getColor(
                        stepData.boxbackgroundColor
                    )
                )
            }
            "3" -> {
                // Type "3" shows the box with text and image and hides the text-only box. It loads
                // displayImage and styles the box background the same way as type "2", with the
                // same GradientDrawable requirement.
                holder.itemView.stepBoxWithImageLayout.show()
                holder.itemView.stepBoxTextView.gone()
                holder.itemView.displayTextView.text = stepData.boxText
                holder.itemView.displayTextView.setTextColor(ResourcesUtil.getColor(stepData.boxTextColor))

                holder.itemView.displayImageView.loadImage(stepData.displayImage, HelperMethods.getRandomDrawableColor())

                (holder.itemView.stepBoxWithImageLayout.background as GradientDrawable).setStroke(
                    2,
                    ResourcesUtil.getColor(stepData.boxStrokeColor)
                )
                (holder.itemView.stepBoxWithImageLayout.background as GradientDrawable).setColor(
                    ResourcesUtil.getColor(
                        stepData.boxbackgroundColor
                    )
                )

            }
        }

        // Only the row at itemCount - 1 hides verticleView; for example, with four steps that is
        // position 3.
        if (position == itemCount - 1) {
            holder.itemView.verticleView.gone()
        }

    }

    // The count is the list size, so an empty list produces no rows.
    override fun getItemCount(): Int {
        return stepsDataList.size
    }
}
