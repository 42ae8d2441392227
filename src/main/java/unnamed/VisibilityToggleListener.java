/*
 * Shows and hides groups of views in a dialog fragment when a switch is toggled, using VISIBLE (0)
 * and GONE (8). The int mode fixed at construction picks the group: 0, 1 and 2 each drive their
 * own set, and any other value drives the four message views. Each branch reads view fields of the
 * held SshConfigDialogFragment. Some child views also depend on another switch's current checked
 * state, so turning a parent on restores each child to match its own switch instead of forcing it
 * visible. The listener keeps no state of its own beyond mode and holder.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Selects the branch in onCheckedChanged: 0, 1 or 2, and any other value falls to the default
   * message-group branch.
   */
  public final int mode;

  /**
   * Fragment whose view fields are read at every toggle; they must be bound before the first
   * callback, because a null field makes the call throw.
   */
  public final SshConfigDialogFragment holder;

  public VisibilityToggleListener(SshConfigDialogFragment holder, final int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  /**
   * Every field is null-checked before use; Intrinsics throws UninitializedPropertyAccessException
   * naming the property, and the throw null after it only satisfies the compiler because that call
   * does not return.
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView,final boolean isChecked) {
    final int mode = this.mode;
    final SshConfigDialogFragment holder = this.holder;
    switch (mode) {
      case 0:{
        // Throws NullPointerException for a null buttonView; otherwise the button itself is unused
        // and only isChecked decides the result.
        buttonView.getClass();
        if (isChecked) {
          View blockTorrentView = holder.blockTorrentCheck;
          if (blockTorrentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockTorrent");
            throw null;
          }
          CompoundButton sshServerSwitch = holder.sshServerCheck;
          if (sshServerSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshserver");
            throw null;
          }
          // The torrent row shows only when the sshserver switch is also on; for example, with
          // sshserver off it stays GONE even though this switch just turned on.
          blockTorrentView.setVisibility(sshServerSwitch.isChecked() ? 0 : 8);
          View addMsgView = holder.addMsgCheck;
          if (addMsgView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addmsg");
            throw null;
          }
          addMsgView.setVisibility(0);
          View blockRootView = holder.blockRootDevCheck;
          if (blockRootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockRootDev");
            throw null;
          }
          blockRootView.setVisibility(0);
          // The message views follow the addmsg switch, so re-enabling this switch restores them
          // as they were instead of always showing them; this is the same decision the default
          // mode makes from addmsg's state.
          CompoundButton compoundButton = holder.addMsgCheck;
          if (compoundButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addmsg");
            throw null;
          }
          if (compoundButton.isChecked()) {
            View messageView = holder.messageLayout;
            if (messageView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mensagem_l");
              throw null;
            }
            messageView.setVisibility(0);
            View htmlView = holder.htmlSppText;
            if (htmlView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("htmlspp");
              throw null;
            }
            htmlView.setVisibility(0);
            View previewHint = holder.msgPreviewHint;
            if (previewHint == null) {
              Intrinsics.throwUninitializedPropertyAccessException("msgpreviewhint");
              throw null;
            }
            previewHint.setVisibility(0);
            View previewCard = holder.msgPreviewCard;
            if (previewCard == null) {
              Intrinsics.throwUninitializedPropertyAccessException("txtMsgPreviewCard");
              throw null;
            }
            previewCard.setVisibility(0);
            return;
          }
          View messageView = holder.messageLayout;
          if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mensagem_l");
            throw null;
          }
          messageView.setVisibility(8);
          View htmlView = holder.htmlSppText;
          if (htmlView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("htmlspp");
            throw null;
          }
          htmlView.setVisibility(8);
          View previewHint = holder.msgPreviewHint;
          if (previewHint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msgpreviewhint");
            throw null;
          }
          previewHint.setVisibility(8);
          View previewCard = holder.msgPreviewCard;
          if (previewCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtMsgPreviewCard");
            throw null;
          }
          previewCard.setVisibility(8);
          return;
        }
        // Switch turned off: all seven dependent views are hidden whatever their own switches say,
        // and those switches keep their checked states for the next time this one turns on.
        View blockTorrentView = holder.blockTorrentCheck;
        if (blockTorrentView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blockTorrent");
          throw null;
        }
        blockTorrentView.setVisibility(8);
        View blockRootView = holder.blockRootDevCheck;
        if (blockRootView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blockRootDev");
          throw null;
        }
        blockRootView.setVisibility(8);
        View addMsgView = holder.addMsgCheck;
        if (addMsgView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("addmsg");
          throw null;
        }
        addMsgView.setVisibility(8);
        View messageView = holder.messageLayout;
        if (messageView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mensagem_l");
          throw null;
        }
        messageView.setVisibility(8);
        View htmlView = holder.htmlSppText;
        if (htmlView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("htmlspp");
          throw null;
        }
        htmlView.setVisibility(8);
        View previewHint = holder.msgPreviewHint;
        if (previewHint == null) {
          Intrinsics.throwUninitializedPropertyAccessException("msgpreviewhint");
          throw null;
        }
        previewHint.setVisibility(8);
        View previewCard = holder.msgPreviewCard;
        if (previewCard == null) {
          Intrinsics.throwUninitializedPropertyAccessException("txtMsgPreviewCard");
          throw null;
        }
        previewCard.setVisibility(8);
        return;
      }
      case 1:{
        buttonView.getClass();
        if (isChecked) {
          // blockTorrentCheck is written by both mode 0 and mode 1, each applying its own switch,
          // so whichever listener fires last decides its visibility.
          View blockTorrentView = holder.blockTorrentCheck;
          if (blockTorrentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockTorrent");
            throw null;
          }
          CompoundButton bloqmcSwitch = holder.blockMcCheck;
          if (bloqmcSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bloqmc");
            throw null;
          }
          // Same torrent rule as mode 0, but keyed to the bloqmc switch: visible only when that
          // switch is checked.
          blockTorrentView.setVisibility(bloqmcSwitch.isChecked() ? 0 : 8);
          View hostPortView = holder.sshHostPortLayout;
          if (hostPortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshhostport");
            throw null;
          }
          hostPortView.setVisibility(0);
          View loginView = holder.sshLoginCheck;
          if (loginView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshlogin");
            throw null;
          }
          loginView.setVisibility(0);
          View userPassView = holder.sshUserPassLayout;
          if (userPassView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshuserpass");
            throw null;
          }
          // The user and password fields follow the sshlogin switch's current state, which is the
          // same decision mode 2 makes when that switch toggles.
          CompoundButton loginSwitch = holder.sshLoginCheck;
          if (loginSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshlogin");
            throw null;
          }
          userPassView.setVisibility(loginSwitch.isChecked() ? 0 : 8);
          return;
        }
        // Turning off hides the torrent row, host and port, the login switch and the user and
        // password fields; the login switch keeps its checked state.
        View blockTorrentView = holder.blockTorrentCheck;
        if (blockTorrentView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blockTorrent");
          throw null;
        } else {
          blockTorrentView.setVisibility(8);
          View hostPortView = holder.sshHostPortLayout;
          if (hostPortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshhostport");
            throw null;
          }
          hostPortView.setVisibility(8);
          View loginView = holder.sshLoginCheck;
          if (loginView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshlogin");
            throw null;
          }
          loginView.setVisibility(8);
          View userPassView = holder.sshUserPassLayout;
          if (userPassView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshuserpass");
            throw null;
          }
          userPassView.setVisibility(8);
          return;
        }
      }
      case 2:{
        buttonView.getClass();
        // Only the user and password layout is affected: VISIBLE when checked, GONE otherwise.
        if (isChecked) {
          View userPassView = holder.sshUserPassLayout;
          if (userPassView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshuserpass");
            throw null;
          } else {
            userPassView.setVisibility(0);
            return;
          }
        }
        View userPassView = holder.sshUserPassLayout;
        if (userPassView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sshuserpass");
          throw null;
        } else {
          userPassView.setVisibility(8);
          return;
        }
      }
      // Any mode other than 0, 1 or 2 lands here and shows or hides the four message views
      // together.
      default:{
        buttonView.getClass();
        if (isChecked) {
          View messageView = holder.messageLayout;
          if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mensagem_l");
            throw null;
          }
          messageView.setVisibility(0);
          View htmlView = holder.htmlSppText;
          if (htmlView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("htmlspp");
            throw null;
          }
          htmlView.setVisibility(0);
          View previewHint = holder.msgPreviewHint;
          if (previewHint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msgpreviewhint");
            throw null;
          }
          previewHint.setVisibility(0);
          View previewCard = holder.msgPreviewCard;
          if (previewCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtMsgPreviewCard");
            throw null;
          }
          previewCard.setVisibility(0);
          return;
        }
        View messageView = holder.messageLayout;
        if (messageView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mensagem_l");
          throw null;
        }
        messageView.setVisibility(8);
        View htmlView = holder.htmlSppText;
        if (htmlView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("htmlspp");
          throw null;
        }
        htmlView.setVisibility(8);
        View previewHint = holder.msgPreviewHint;
        if (previewHint == null) {
          Intrinsics.throwUninitializedPropertyAccessException("msgpreviewhint");
          throw null;
        }
        previewHint.setVisibility(8);
        View previewCard = holder.msgPreviewCard;
        if (previewCard == null) {
          Intrinsics.throwUninitializedPropertyAccessException("txtMsgPreviewCard");
          throw null;
        }
        previewCard.setVisibility(8);
      }
    }
  }
}
