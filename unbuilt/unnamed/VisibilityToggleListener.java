package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * One listener for several settings switches. Mode picks the section: 0, 1 and 2 each have their
 * own views, and any other mode toggles the message views. Visibility 0 shows a view and 8 hides
 * it.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final int mode;

  public final ConnectionSettings holder;

  public VisibilityToggleListener(ConnectionSettings holder, final int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView,final boolean isChecked) {
    final int mode = this.mode;
    final ConnectionSettings holder = this.holder;
    switch (mode) {
      case 0:{
        // getClass() serves only to throw if buttonView is null.
        buttonView.getClass();
        if (isChecked) {
          View blockTorrentView = holder.blockTorrent;
          // Every view is a late-initialised field, and null means it was never set. If
          // throwUninitialized returns, throw null still ends the call with an exception.
          if (blockTorrentView == null) {
            LateinitChecks.throwUninitialized("blockTorrent");
            throw null;
          }
          CompoundButton sshServerSwitch = holder.sshserver;
          if (sshServerSwitch == null) {
            LateinitChecks.throwUninitialized("sshserver");
            throw null;
          }
          // When checked, the torrent block follows the sshserver switch, and the message and
          // root-blocking options are shown.
          blockTorrentView.setVisibility(sshServerSwitch.isChecked() ? 0 : 8);
          View addMsgView = holder.addmsg;
          if (addMsgView == null) {
            LateinitChecks.throwUninitialized("addmsg");
            throw null;
          }
          addMsgView.setVisibility(0);
          View blockRootView = holder.blockRootDev;
          if (blockRootView == null) {
            LateinitChecks.throwUninitialized("blockRootDev");
            throw null;
          }
          blockRootView.setVisibility(0);
          // addmsg is read here as a switch; its checked state decides the four message preview
          // views.
          CompoundButton compoundButton = holder.addmsg;
          if (compoundButton == null) {
            LateinitChecks.throwUninitialized("addmsg");
            throw null;
          }
          if (compoundButton.isChecked()) {
            View messageView = holder.mensagem_l;
            if (messageView == null) {
              LateinitChecks.throwUninitialized("mensagem_l");
              throw null;
            }
            messageView.setVisibility(0);
            View htmlView = holder.htmlspp;
            if (htmlView == null) {
              LateinitChecks.throwUninitialized("htmlspp");
              throw null;
            }
            htmlView.setVisibility(0);
            View previewHint = holder.msgpreviewhint;
            if (previewHint == null) {
              LateinitChecks.throwUninitialized("msgpreviewhint");
              throw null;
            }
            previewHint.setVisibility(0);
            View previewCard = holder.txtMsgPreviewCard;
            if (previewCard == null) {
              LateinitChecks.throwUninitialized("txtMsgPreviewCard");
              throw null;
            }
            previewCard.setVisibility(0);
            return;
          }
          View messageView = holder.mensagem_l;
          if (messageView == null) {
            LateinitChecks.throwUninitialized("mensagem_l");
            throw null;
          }
          messageView.setVisibility(8);
          View htmlView = holder.htmlspp;
          if (htmlView == null) {
            LateinitChecks.throwUninitialized("htmlspp");
            throw null;
          }
          htmlView.setVisibility(8);
          View previewHint = holder.msgpreviewhint;
          if (previewHint == null) {
            LateinitChecks.throwUninitialized("msgpreviewhint");
            throw null;
          }
          previewHint.setVisibility(8);
          View previewCard = holder.txtMsgPreviewCard;
          if (previewCard == null) {
            LateinitChecks.throwUninitialized("txtMsgPreviewCard");
            throw null;
          }
          previewCard.setVisibility(8);
          return;
        }
        // When unchecked, every dependent view in this section is hidden, whatever the other
        // switches say.
        View blockTorrentView = holder.blockTorrent;
        if (blockTorrentView == null) {
          LateinitChecks.throwUninitialized("blockTorrent");
          throw null;
        }
        blockTorrentView.setVisibility(8);
        View blockRootView = holder.blockRootDev;
        if (blockRootView == null) {
          LateinitChecks.throwUninitialized("blockRootDev");
          throw null;
        }
        blockRootView.setVisibility(8);
        View addMsgView = holder.addmsg;
        if (addMsgView == null) {
          LateinitChecks.throwUninitialized("addmsg");
          throw null;
        }
        addMsgView.setVisibility(8);
        View messageView = holder.mensagem_l;
        if (messageView == null) {
          LateinitChecks.throwUninitialized("mensagem_l");
          throw null;
        }
        messageView.setVisibility(8);
        View htmlView = holder.htmlspp;
        if (htmlView == null) {
          LateinitChecks.throwUninitialized("htmlspp");
          throw null;
        }
        htmlView.setVisibility(8);
        View previewHint = holder.msgpreviewhint;
        if (previewHint == null) {
          LateinitChecks.throwUninitialized("msgpreviewhint");
          throw null;
        }
        previewHint.setVisibility(8);
        View previewCard = holder.txtMsgPreviewCard;
        if (previewCard == null) {
          LateinitChecks.throwUninitialized("txtMsgPreviewCard");
          throw null;
        }
        previewCard.setVisibility(8);
        return;
      }
      case 1:{
        buttonView.getClass();
        if (isChecked) {
          View blockTorrentView = holder.blockTorrent;
          if (blockTorrentView == null) {
            LateinitChecks.throwUninitialized("blockTorrent");
            throw null;
          }
          CompoundButton bloqmcSwitch = holder.bloqmc;
          if (bloqmcSwitch == null) {
            LateinitChecks.throwUninitialized("bloqmc");
            throw null;
          }
          // In mode 1 the torrent block follows the bloqmc switch instead of sshserver.
          blockTorrentView.setVisibility(bloqmcSwitch.isChecked() ? 0 : 8);
          View hostPortView = holder.sshhostport;
          if (hostPortView == null) {
            LateinitChecks.throwUninitialized("sshhostport");
            throw null;
          }
          hostPortView.setVisibility(0);
          View loginView = holder.sshlogin;
          if (loginView == null) {
            LateinitChecks.throwUninitialized("sshlogin");
            throw null;
          }
          loginView.setVisibility(0);
          View userPassView = holder.sshuserpass;
          if (userPassView == null) {
            LateinitChecks.throwUninitialized("sshuserpass");
            throw null;
          }
          CompoundButton loginSwitch = holder.sshlogin;
          if (loginSwitch == null) {
            LateinitChecks.throwUninitialized("sshlogin");
            throw null;
          }
          // The user/password fields appear only while the sshlogin switch is checked, even with
          // this section shown.
          userPassView.setVisibility(loginSwitch.isChecked() ? 0 : 8);
          return;
        }
        // When unchecked, host/port, login and user/password are all hidden together.
        View blockTorrentView = holder.blockTorrent;
        if (blockTorrentView == null) {
          LateinitChecks.throwUninitialized("blockTorrent");
          throw null;
        } else {
          blockTorrentView.setVisibility(8);
          View hostPortView = holder.sshhostport;
          if (hostPortView == null) {
            LateinitChecks.throwUninitialized("sshhostport");
            throw null;
          }
          hostPortView.setVisibility(8);
          View loginView = holder.sshlogin;
          if (loginView == null) {
            LateinitChecks.throwUninitialized("sshlogin");
            throw null;
          }
          loginView.setVisibility(8);
          View userPassView = holder.sshuserpass;
          if (userPassView == null) {
            LateinitChecks.throwUninitialized("sshuserpass");
            throw null;
          }
          userPassView.setVisibility(8);
          return;
        }
      }
      case 2:{
        buttonView.getClass();
        if (isChecked) {
          // Mode 2 shows or hides only the user/password fields.
          View userPassView = holder.sshuserpass;
          if (userPassView == null) {
            LateinitChecks.throwUninitialized("sshuserpass");
            throw null;
          } else {
            userPassView.setVisibility(0);
            return;
          }
        }
        View userPassView = holder.sshuserpass;
        if (userPassView == null) {
          LateinitChecks.throwUninitialized("sshuserpass");
          throw null;
        } else {
          userPassView.setVisibility(8);
          return;
        }
      }
      default:{
        buttonView.getClass();
        if (isChecked) {
          // Any other mode toggles the same four message views that mode 0 drives from addmsg.
          View messageView = holder.mensagem_l;
          if (messageView == null) {
            LateinitChecks.throwUninitialized("mensagem_l");
            throw null;
          }
          messageView.setVisibility(0);
          View htmlView = holder.htmlspp;
          if (htmlView == null) {
            LateinitChecks.throwUninitialized("htmlspp");
            throw null;
          }
          htmlView.setVisibility(0);
          View previewHint = holder.msgpreviewhint;
          if (previewHint == null) {
            LateinitChecks.throwUninitialized("msgpreviewhint");
            throw null;
          }
          previewHint.setVisibility(0);
          View previewCard = holder.txtMsgPreviewCard;
          if (previewCard == null) {
            LateinitChecks.throwUninitialized("txtMsgPreviewCard");
            throw null;
          }
          previewCard.setVisibility(0);
          return;
        }
        View messageView = holder.mensagem_l;
        if (messageView == null) {
          LateinitChecks.throwUninitialized("mensagem_l");
          throw null;
        }
        messageView.setVisibility(8);
        View htmlView = holder.htmlspp;
        if (htmlView == null) {
          LateinitChecks.throwUninitialized("htmlspp");
          throw null;
        }
        htmlView.setVisibility(8);
        View previewHint = holder.msgpreviewhint;
        if (previewHint == null) {
          LateinitChecks.throwUninitialized("msgpreviewhint");
          throw null;
        }
        previewHint.setVisibility(8);
        View previewCard = holder.txtMsgPreviewCard;
        if (previewCard == null) {
          LateinitChecks.throwUninitialized("txtMsgPreviewCard");
          throw null;
        }
        previewCard.setVisibility(8);
      }
    }
  }
}
