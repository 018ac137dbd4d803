/*
 * Runs the LargeFile steps as a graph of static workflow nodes. A subscription call stores the
 * event metadata, builds the file control properties, applies them and reads the first line. An
 * outer do-while then starts batches, each a transaction around an inner while loop that parses
 * the current line, inserts it, counts it and reads the next. Once the file is exhausted the
 * average time per line is printed. Nodes hold no run data: each reaches the instance through the
 * state passed to it, and the inherited LargeFile fields carry strLine, counter and the record
 * between steps.
 */
package processes;

import com.bea.wli.bpm.runtime.Activity;
import com.bea.wli.bpm.runtime.DoWhile;
import com.bea.wli.bpm.runtime.Done;
import com.bea.wli.bpm.runtime.ExplicitBlock;
import com.bea.wli.bpm.runtime.OnException;
import com.bea.wli.bpm.runtime.Perform;
import com.bea.wli.bpm.runtime.ProcessState;
import com.bea.wli.bpm.runtime.Receive;
import com.bea.wli.bpm.runtime.Transaction;
import com.bea.wli.bpm.runtime.WhileDo;
import com.bea.xml.XmlObject;

import java.io.Serializable;

import weblogic.jws.RetryException;

public class LargeFile_wf extends LargeFile implements Serializable {
   static final long serialVersionUID = 1L;

    //--------------------------  ImplClientRequest1  --------------------------

   private static class ImplClientRequest1 extends Receive {
      public ImplClientRequest1(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name, 0);
      }

      /**
       * __params is the array built in subscription, so element 0 is the metadata;
       * __supersubscription stores it in FileEGMetaData, which perform1 reads next.
       */
      protected void callUserMethod(ProcessState __wfState, Object[] __params) throws Exception {
         LargeFile_wf.getInstance(__wfState).__supersubscription(__params);
      }
   }

   /**
    * Start activity of ProcessNode_0_process, so taking in the metadata is the first step of every
    * run.
    */
   private static final ImplClientRequest1 ClientRequestNode_1_Subscription = new ImplClientRequest1("processes.LargeFile", 3, 1, "ClientRequestNode_1_Subscription");

   //--------------------------  ImplPerform2  --------------------------

   private static class ImplPerform2 extends Perform {
      public ImplPerform2(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Runs before block 3 so that DynamicProps exists when node 5 applies it; it also stamps
         // the startTime that node 16 subtracts.
         __target.perform1();
      }
   }

   private static final ImplPerform2 PerformNode_2_SetDynamicProperties = new ImplPerform2("processes.LargeFile", 5, 2, "PerformNode_2_SetDynamicProperties");

   //--------------------------  OnExceptionNode_4  --------------------------
   private static final OnException OnExceptionNode_4_OnException =
      new OnException("processes.LargeFile", 18, 4, "OnExceptionNode_4_OnException", null, 1, 0, false);
   //--------------------------  ImplControlSend5  --------------------------

   private static class ImplControlSend5 extends Perform {
      public ImplControlSend5(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Applies the properties before node 6, so the first read already uses them.
         __target.readFileSetProperties();
      }
   }

   private static final ImplControlSend5 ControlSendNode_5_setProperties = new ImplControlSend5("processes.LargeFile", 27, 5, "ControlSendNode_5_setProperties");

   //--------------------------  ImplControlSend6  --------------------------

   private static class ImplControlSend6 extends Perform {
      public ImplControlSend6(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Reads the first line outside both loops; after this only node 15 reads, at the end of
         // each inner iteration, so every loop test sees a line not yet processed. On an empty
         // file strLine is null here.
         __target.readFileReadLine11();
      }
   }

   private static final ImplControlSend6 ControlSendNode_6_readLine = new ImplControlSend6("processes.LargeFile", 27, 6, "ControlSendNode_6_readLine");

   //--------------------------  OnExceptionNode_8  --------------------------
   private static final OnException OnExceptionNode_8_OnException =
      new OnException("processes.LargeFile", 18, 8, "OnExceptionNode_8_OnException", null, 1, 0, false);
   //--------------------------  ImplPerform9  --------------------------

   private static class ImplPerform9 extends Perform {
      public ImplPerform9(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Zeroes counter at the start of each outer pass so each batch counts afresh; TotalCount
         // keeps running.
         __target.perform4();
      }
   }

   private static final ImplPerform9 PerformNode_9_Reset_Counter = new ImplPerform9("processes.LargeFile", 5, 9, "PerformNode_9_Reset_Counter");

   //--------------------------  ImplPerform12  --------------------------

   private static class ImplPerform12 extends Perform {
      public ImplPerform12(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // First step of the inner body: fills CustomerRecord, or sets it to null when parsing
         // fails, and dBInsert checks for that null, so node 12 has to stay ahead of node 13.
         __target.perform2();
      }
   }

   private static final ImplPerform12 PerformNode_12_Perform = new ImplPerform12("processes.LargeFile", 5, 12, "PerformNode_12_Perform");

   //--------------------------  ImplControlSend13  --------------------------

   private static class ImplControlSend13 extends Perform {
      public ImplControlSend13(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Inserts the record parsed by node 12; a null record makes this a no-op, yet node 14
         // still counts the line.
         __target.dBInsert();
      }
   }

   private static final ImplControlSend13 ControlSendNode_13_insert = new ImplControlSend13("processes.LargeFile", 27, 13, "ControlSendNode_13_insert");

   //--------------------------  ImplPerform14  --------------------------

   private static class ImplPerform14 extends Perform {
      public ImplPerform14(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         __target.perform3();
      }
   }

   private static final ImplPerform14 PerformNode_14_increase_counter = new ImplPerform14("processes.LargeFile", 5, 14, "PerformNode_14_increase_counter");

   //--------------------------  ImplControlSend15  --------------------------

   private static class ImplControlSend15 extends Perform {
      public ImplControlSend15(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Reading last makes foo and checkLine test the new line; a line read just as a batch
         // fills stays in strLine and is parsed first by the next batch, so no line is dropped.
         __target.readFileReadLine1();
      }
   }

   private static final ImplControlSend15 ControlSendNode_15_readLine = new ImplControlSend15("processes.LargeFile", 27, 15, "ControlSendNode_15_readLine");

   //--------------------------  ImplWhileDo11  --------------------------

   private static class ImplWhileDo11 extends WhileDo {
      ImplWhileDo11(String __wf, int __type, int __id, String __name, Activity __body) {
         super(__wf, __type, __id, __name, __body);
      }

      public boolean evaluate(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // With loopCount 10, foo passes for counter 0 through 10 and fails at 11, so one batch
         // takes at most 11 lines; it stops sooner once strLine is null.
         return __target.foo();
      }
   }

   /**
    * The body starts at node 12 and runs 12, 13, 14, 15, after which node 15 links back to this
    * loop.
    */
   private static final ImplWhileDo11 WhileDoNode_11_While_Do =
      new ImplWhileDo11("processes.LargeFile", 7, 11, "WhileDoNode_11_While_Do", PerformNode_12_Perform);
   //--------------------------  TransactionNode_10  --------------------------
   private static final Transaction TransactionNode_10_Transaction =
      new Transaction("processes.LargeFile", 19, 10, "TransactionNode_10_Transaction", WhileDoNode_11_While_Do, 0, 0, 0);
   //--------------------------  ImplDoWhile7  --------------------------

   private static class ImplDoWhile7 extends DoWhile {
      ImplDoWhile7(String __wf, int __type, int __id, String __name, Activity __body) {
         super(__wf, __type, __id, __name, __body);
      }

      public boolean evaluate(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Tested after each batch: a non-null strLine means the inner loop stopped on the count,
         // so another batch starts; null ends the outer loop.
         return __target.checkLine();
      }
   }

   /**
    * As a do-while body runs before its first test, an empty file still resets counter and enters
    * the transaction, where foo fails at once and nothing is inserted.
    */
   private static final ImplDoWhile7 DoWhileNode_7_Do_While =
      new ImplDoWhile7("processes.LargeFile", 8, 7, "DoWhileNode_7_Do_While", PerformNode_9_Reset_Counter);
   //--------------------------  ExplicitBlockNode_3  --------------------------
   private static final ExplicitBlock ExplicitBlockNode_3_Group =
      new ExplicitBlock("processes.LargeFile", 17, 3, "ExplicitBlockNode_3_Group", ControlSendNode_5_setProperties);
   //--------------------------  ImplPerform16  --------------------------

   private static class ImplPerform16 extends Perform {
      public ImplPerform16(String __wf, int __type, int __id, String __name) {
         super(__wf, __type, __id, __name);
      }

      protected void invoke(ProcessState __wfState) throws Exception {
         LargeFile_wf __target = LargeFile_wf.getInstance(__wfState);
         // Runs after block 3 ends; the average is in whole milliseconds, e.g. 4500 ms over 1000
         // lines prints 4, and is skipped when no line was read.
         __target.perform();
      }
   }

   private static final ImplPerform16 PerformNode_16_avg = new ImplPerform16("processes.LargeFile", 5, 16, "PerformNode_16_avg");

   //--------------------------  FinishNode_17  --------------------------
   private static final Done FinishNode_17 = new Done("processes.LargeFile", 2, 17, "FinishNode_17");
   //--------------------------  ImplProcess0  --------------------------

   private static class ImplProcess0 extends com.bea.wli.bpm.runtime.Process {
      static final long serialVersionUID = 1L;
      public ImplProcess0(String __wf, int __type, int __id, String __name, Activity __start, boolean __freezeOnFailure) {
         super(__wf, __type, __id, __name, __start, __freezeOnFailure);
      }

      /**
       * Only delegates; redeclaring the protected execute in this package lets subscription call
       * it on ProcessNode_0_process.
       */
      protected Activity execute(ProcessState __wfState) {
         return super.execute(__wfState);
      }
   }

   /**
    * Root of the tree, started at node 1. Static fields are declared so that each container's body
    * node already exists when the container is built, since an initializer cannot read a later
    * static field.
    */
   private static final ImplProcess0 ProcessNode_0_process =
      new ImplProcess0("processes.LargeFile", 1, 0, "ProcessNode_0_process", ClientRequestNode_1_Subscription, false);

   static {
      // setNext chains siblings in a body, the last activity of each body points back to its
      // container, and setParent names the enclosing node; the top-level path is 1, 2, block 3,
      // 16, 17.
      ClientRequestNode_1_Subscription.setNext(PerformNode_2_SetDynamicProperties);
      ClientRequestNode_1_Subscription.setParent(ProcessNode_0_process);
      PerformNode_2_SetDynamicProperties.setNext(ExplicitBlockNode_3_Group);
      PerformNode_2_SetDynamicProperties.setParent(ProcessNode_0_process);
      ExplicitBlockNode_3_Group.setNext(PerformNode_16_avg);
      ExplicitBlockNode_3_Group.setParent(ProcessNode_0_process);
      // Handler 4 belongs to block 3 and handler 8 to the outer loop; each links back to the node
      // it guards and is attached by setOnException further down.
      OnExceptionNode_4_OnException.setNext(ExplicitBlockNode_3_Group);
      OnExceptionNode_4_OnException.setParent(ExplicitBlockNode_3_Group);
      ControlSendNode_5_setProperties.setNext(ControlSendNode_6_readLine);
      ControlSendNode_5_setProperties.setParent(ExplicitBlockNode_3_Group);
      ControlSendNode_6_readLine.setNext(DoWhileNode_7_Do_While);
      ControlSendNode_6_readLine.setParent(ExplicitBlockNode_3_Group);
      DoWhileNode_7_Do_While.setNext(ExplicitBlockNode_3_Group);
      DoWhileNode_7_Do_While.setParent(ExplicitBlockNode_3_Group);
      OnExceptionNode_8_OnException.setNext(DoWhileNode_7_Do_While);
      OnExceptionNode_8_OnException.setParent(DoWhileNode_7_Do_While);
      // Outer loop body: reset counter, then one transaction holding the inner loop, then back to
      // the checkLine test.
      PerformNode_9_Reset_Counter.setNext(TransactionNode_10_Transaction);
      PerformNode_9_Reset_Counter.setParent(DoWhileNode_7_Do_While);
      TransactionNode_10_Transaction.setNext(DoWhileNode_7_Do_While);
      TransactionNode_10_Transaction.setParent(DoWhileNode_7_Do_While);
      WhileDoNode_11_While_Do.setNext(TransactionNode_10_Transaction);
      WhileDoNode_11_While_Do.setParent(TransactionNode_10_Transaction);
      PerformNode_12_Perform.setNext(ControlSendNode_13_insert);
      PerformNode_12_Perform.setParent(WhileDoNode_11_While_Do);
      ControlSendNode_13_insert.setNext(PerformNode_14_increase_counter);
      ControlSendNode_13_insert.setParent(WhileDoNode_11_While_Do);
      PerformNode_14_increase_counter.setNext(ControlSendNode_15_readLine);
      PerformNode_14_increase_counter.setParent(WhileDoNode_11_While_Do);
      ControlSendNode_15_readLine.setNext(WhileDoNode_11_While_Do);
      ControlSendNode_15_readLine.setParent(WhileDoNode_11_While_Do);
      PerformNode_16_avg.setNext(FinishNode_17);
      PerformNode_16_avg.setParent(ProcessNode_0_process);
      FinishNode_17.setNext(ProcessNode_0_process);
      FinishNode_17.setParent(ProcessNode_0_process);
      FinishNode_17.setProcess(ProcessNode_0_process);
      ExplicitBlockNode_3_Group.setOnException(OnExceptionNode_4_OnException);
      DoWhileNode_7_Do_While.setOnException(OnExceptionNode_8_OnException);
      FinishNode_17.setCompilerGenerated(true);
      // Listed in id order, so each activity's index equals its third constructor argument and the
      // number in its name.
      ACTIVITIES = new Activity[]{
         ProcessNode_0_process,
         ClientRequestNode_1_Subscription,
         PerformNode_2_SetDynamicProperties,
         ExplicitBlockNode_3_Group,
         OnExceptionNode_4_OnException,
         ControlSendNode_5_setProperties,
         ControlSendNode_6_readLine,
         DoWhileNode_7_Do_While,
         OnExceptionNode_8_OnException,
         PerformNode_9_Reset_Counter,
         TransactionNode_10_Transaction,
         WhileDoNode_11_While_Do,
         PerformNode_12_Perform,
         ControlSendNode_13_insert,
         PerformNode_14_increase_counter,
         ControlSendNode_15_readLine,
         PerformNode_16_avg,
         FinishNode_17};
      // Names the single message-taking method, matching the public subscription below.
      String[] recv = new String[1];
      recv[0] = "subscription";
      RECEIVES = recv;
   }
   /**
    * Blank finals assigned once in the static block above; the assignment may precede the
    * declaration because the names appear only on the left of =.
    */
   private static final Activity[] ACTIVITIES;
   private static final String[] RECEIVES;

   //--------------------------  _ProcessState  --------------------------

   private _ProcessState _wfState;

   //--------------------------  subscription  --------------------------

   public void subscription(com.bea.xml.XmlObject metaData) {
      Object[] __params = new Object[1];
      __params[0] = metaData;
      // Each call builds a new state and replaces _wfState, so an instance tracks only its latest
      // run; the process is started first and the metadata is then handed over through
      // processMessage.
      _wfState = new _ProcessState(18, 1, __params);
      ProcessNode_0_process.execute(_wfState);
      _wfState.processMessage(0, __params, false);
   }

   /**
    * Uses super because subscription is overridden here to start a run; a plain call would build a
    * new state and start the process again instead of storing the metadata.
    */
   private void __supersubscription(Object[] __params) throws Exception {
      super.subscription((com.bea.xml.XmlObject) __params[0]);
   }

   /**
    * Every override only delegates to super; redeclaring these protected methods in this package
    * lets code in the enclosing class, such as subscription and getInstance, call them.
    */
   private static final class _ProcessState extends ProcessState {
      static final long serialVersionUID = 1L;

      protected _ProcessState(int __id, int __type, Object[] __params) {
         super(__id, __type, __params);
      }

      protected Object wf() {
         return super.wf();
      }

      protected Object processMessage(int __id, Object[] __params, boolean __synch) {
         return super.processMessage(__id, __params, __synch);
      }

      protected void executeInternalCallback(int __id, int __serial, int __type, int __mode) throws RetryException {
         super.executeInternalCallback(__id, __serial, __type, __mode);
      }

      protected void setInitialMessage(com.bea.xml.XmlObject __message) {
         super.setInitialMessage(__message);
      }
   }

   /**
    * Casts to _ProcessState to reach wf(), then casts its result to LargeFile_wf; a state or
    * result of any other class raises ClassCastException.
    */
   private static LargeFile_wf getInstance(ProcessState __wfState) {
      return (LargeFile_wf) ((_ProcessState) __wfState).wf();
   }
}
