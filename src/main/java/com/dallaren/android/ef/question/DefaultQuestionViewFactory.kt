/*
 * Builds and renders the view for one question page. createPageView first hands all of its
 * arguments to PatchProxy, and if the proxy reports isSupported, it returns that result instead.
 * Otherwise it picks a QuestionView subclass by the numeric questionType. It then renders that
 * view with the page model and interaction container held by PageViewFactory, plus this call's
 * timing and module values. Any type id not listed yields null and nothing is rendered.
 */
package com.dallaren.android.ef.question

import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.PageView
import com.dallaren.android.ef.question.api.PageViewFactory
import com.dallaren.android.ef.question.clickinteraction.interaction.AudioClickImageViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.AudioClickTextViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.HotAreaClickInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.ImageClickImageInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.ImageClickTextInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.TextClickImageOrTextViewGroup
import com.dallaren.android.ef.question.copy.CopyChineseViewGroup
import com.dallaren.android.ef.question.fill.ImageFillingViewGroup
import com.dallaren.android.ef.question.fillpicture.FillPictureViewGroup
import com.dallaren.android.ef.question.mindmap.MindMapViewGroup
import com.dallaren.android.ef.question.minigame.MiniGameView
import com.dallaren.android.ef.question.read.PoetryListenReadView
import com.dallaren.android.ef.question.record.CutDubRecordView
import com.dallaren.android.ef.question.record.CutVoiceAnswerRecordView
import com.dallaren.android.ef.question.record.DubRecordView
import com.dallaren.android.ef.question.record.OpenSpeakRecordView
import com.dallaren.android.ef.question.record.VoiceAnswerRecordView
import com.dallaren.android.ef.question.topiccopy.view.PinyinCopyView

/**
 * The model and container go straight to PageViewFactory, whose commonPageModel and
 * interactionContainer are what createPageView later passes to render.
 */
class DefaultQuestionViewFactory(model: CommonPageModel, interactionContainer: InteractionContainer) :
    PageViewFactory(model, interactionContainer) {

    override fun createPageView(
        activity: FragmentActivity,
        questionType: Int,
        interactionModel: LegoInteractionModel,
        elapseTime: Long,
        moduleSeqNo: Int,
        moduleType: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo
    ): PageView? {
        // The array carries all seven parameters in declaration order, with the Int and Long
        // values boxed, together with this instance and the shared changeQuickRedirect field.
        val patchProxy = PatchProxy.proxy(
            arrayOf(
                activity,
                questionType,
                interactionModel,
                elapseTime,
                moduleSeqNo,
                moduleType,
                moduleInfo
            ),
            this,
            changeQuickRedirect,
            false,
            6324
        )
        // A supported proxy result stands in for the whole method, so no view is built or rendered
        // on that path and the result is only cast to PageView?.
        if (patchProxy.isSupported) {
            return patchProxy.result as PageView?
        }
        // Stays null for any id the when does not match, so for example questionType 99 makes the
        // method return null.
        var questionView: QuestionView? = null
        // Maps the question type id to the view that renders it
        when(questionType){
            31 -> questionView  = CutDubRecordView(activity)
            40 -> questionView  = CutVoiceAnswerRecordView(activity)
            17 -> questionView  = DubRecordView(activity)
            22 -> questionView  = VoiceAnswerRecordView(activity)
            16 -> questionView = OpenSpeakRecordView(activity)
            12 -> questionView = AudioClickImageViewGroup(activity)
            13 -> questionView = AudioClickTextViewGroup(activity)
            // Ids 14 and 20 both get an ImageClickTextInteractionViewGroup, so the two types
            // differ only in the data render receives.
            14, 20 -> questionView = ImageClickTextInteractionViewGroup(activity)
            24 -> questionView = PinyinCopyView(activity)
            // Ids 24 and 42 both build a PinyinCopyView.
            42 -> questionView = PinyinCopyView(activity)
            32 -> questionView = PoetryListenReadView(activity)
            15, 19 -> questionView = TextClickImageOrTextViewGroup(activity)
            67 -> questionView = MindMapViewGroup(activity)
            38 -> questionView = ImageClickImageInteractionViewGroup(activity)
            39 -> questionView = HotAreaClickInteractionViewGroup(activity)
            41 -> questionView = ImageFillingViewGroup(activity)
            71 -> questionView = MiniGameView(activity)
            18 -> questionView = CopyChineseViewGroup(activity)
            // Together with the 15, 19 branch, three ids (15, 19 and 45) resolve to
            // TextClickImageOrTextViewGroup.
            45 -> questionView = TextClickImageOrTextViewGroup(activity)
            55 -> questionView = FillPictureViewGroup(activity)
        }
        // The safe call skips rendering when no view was chosen; otherwise the view gets the same
        // elapseTime, module sequence number, type and info that came into this method.
        questionView?.render(
            commonPageModel,
            interactionModel,
            interactionContainer,
            elapseTime,
            moduleSeqNo,
            moduleType,
            moduleInfo
        )
        // The caller receives a view that has already been rendered, or null.
        return questionView
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
