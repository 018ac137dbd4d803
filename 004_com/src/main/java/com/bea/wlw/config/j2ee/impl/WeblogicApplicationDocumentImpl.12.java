package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicApplicationDocument;

/**
 * An XML document implementation for the WebLogic application descriptor.
 */
public class WeblogicApplicationDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements WeblogicApplicationDocument {
    
    
    /**
     * Implementation of the WeblogicApplication element.
     *
     * This is a complex type.
     */
    public static class WeblogicApplicationImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication {
        
        /**
         * Implementation of the Security element.
         *
         * This is a complex type.
         */
        public static class SecurityImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security {
        	
        	public SecurityImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		private static final javax.xml.namespace.QName REALMNAME$0 = 
    		    new javax.xml.namespace.QName("", "realm-name");
    		private static final javax.xml.namespace.QName SECURITYROLEASSIGNMENT$2 = 
    		    new javax.xml.namespace.QName("", "security-role-assignment");
    		
    		
    		/**
    		 * Gets the "realm-name" element
    		 */
    		public java.lang.String getRealmName()
    		{
    		    // Every accessor takes the store's monitor before reading or writing, so
    		    // concurrent calls on the same document see each find-then-add sequence as one
    		    // step.
    		    synchronized (monitor())
    		    {
    		        // check_orphaned is called first so no accessor reads or changes the store of
    		        // an object that has been detached from its document.
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Only the first "realm-name" child, index 0, is read. The element is optional
    		        // here, so a missing element gives null rather than an exception.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "realm-name" element
    		 */
    		public com.bea.xml.XmlString xgetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        // Returns the live XML value object, or null when the element is absent.
    		        // Changes made through the returned object go straight into the document.
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(REALMNAME$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "realm-name" element
    		 */
    		public boolean isSetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Presence is tested by count rather than by value, so an element that exists
    		        // but is empty still counts as set.
    		        return get_store().count_elements(REALMNAME$0) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "realm-name" element
    		 */
    		public void setRealmName(java.lang.String realmName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // The lookup comes before the add so that a second call overwrites the
    		        // existing element instead of adding a duplicate "realm-name".
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            // The element is created only when it is absent. Because add_element_user
    		            // appends, the store's schema ordering is left to place it among its
    		            // siblings.
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(REALMNAME$0);
    		        }
    		        target.setStringValue(realmName);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "realm-name" element
    		 */
    		public void xsetRealmName(com.bea.xml.XmlString realmName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(REALMNAME$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(REALMNAME$0);
    		        }
    		        target.set(realmName);
    		    }
    		}
    		
    		/**
    		 * Unsets the "realm-name" element
    		 */
    		public void unsetRealmName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes index 0. Call isSetRealmName first if it is unclear whether the
    		        // element exists.
    		        get_store().remove_element(REALMNAME$0, 0);
    		    }
    		}
    		
    		/**
    		 * Gets array of all "security-role-assignment" elements
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] getSecurityRoleAssignmentArray()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Collects every "security-role-assignment" child in document order, so index
    		        // i here matches the i used by the indexed accessors below. An empty list
    		        // yields a zero-length array, never null.
    		        java.util.List targetList = new java.util.ArrayList();
    		        get_store().find_all_element_users(SECURITYROLEASSIGNMENT$2, targetList);
    		        // The array is sized from the list so toArray fills it in place rather than
    		        // allocating a new one, and the returned array's runtime type is
    		        // SecurityRoleAssignment[].
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] result = new com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[targetList.size()];
    		        targetList.toArray(result);
    		        return result;
    		    }
    		}
    		
    		/**
    		 * Gets ith "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment getSecurityRoleAssignmentArray(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // find_element_user returns null when fewer than i+1 such children exist. With
    		        // two assignments, i = 2 finds nothing and the next branch throws.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        if (target == null)
    		        {
    		          // A missing index is reported as IndexOutOfBoundsException rather than as a
    		          // null return, unlike the single-element getters, which return null when the
    		          // element is absent.
    		          throw new IndexOutOfBoundsException();
    		        }
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Returns number of "security-role-assignment" element
    		 */
    		public int sizeOfSecurityRoleAssignmentArray()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        return get_store().count_elements(SECURITYROLEASSIGNMENT$2);
    		    }
    		}
    		
    		/**
    		 * Sets array of all "security-role-assignment" element
    		 */
    		public void setSecurityRoleAssignmentArray(com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment[] securityRoleAssignmentArray)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Replaces the whole run of "security-role-assignment" children with the given
    		        // array. Callers wanting to change one entry should use the indexed setter,
    		        // which keeps the other children as they are.
    		        arraySetterHelper(securityRoleAssignmentArray, SECURITYROLEASSIGNMENT$2);
    		    }
    		}
    		
    		/**
    		 * Sets ith "security-role-assignment" element
    		 */
    		public void setSecurityRoleAssignmentArray(int i, com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment securityRoleAssignment)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // The indexed setter only overwrites an existing child and never appends. To
    		        // grow the list, use insertNewSecurityRoleAssignment or
    		        // addNewSecurityRoleAssignment.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().find_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        if (target == null)
    		        {
    		          throw new IndexOutOfBoundsException();
    		        }
    		        // set copies the content of the given value into the child already held by
    		        // this store. The stored child stays the same object; only its content
    		        // changes.
    		        target.set(securityRoleAssignment);
    		    }
    		}
    		
    		/**
    		 * Inserts and returns a new empty value (as xml) as the ith "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment insertNewSecurityRoleAssignment(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // The new empty child is placed at position i, and children from i onward
    		        // shift up by one. Inserting at 0 into a list of three leaves the old first
    		        // entry at index 1.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().insert_element_user(SECURITYROLEASSIGNMENT$2, i);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Appends and returns a new empty value (as xml) as the last "security-role-assignment" element
    		 */
    		public com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment addNewSecurityRoleAssignment()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment target = null;
    		        // Appends after the last existing "security-role-assignment", so the new
    		        // child's index equals the size before the call.
    		        target = (com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment)get_store().add_element_user(SECURITYROLEASSIGNMENT$2);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Removes the ith "security-role-assignment" element
    		 */
    		public void removeSecurityRoleAssignment(int i)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removing index i shifts later children down by one. When removing several
    		        // entries by index, go from the highest index to the lowest.
    		        get_store().remove_element(SECURITYROLEASSIGNMENT$2, i);
    		    }
    		}

            /**
             * Implementation of the SecurityRoleAssignment element.
             *
             * This is a complex type.
             */
            public static class SecurityRoleAssignmentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Security.SecurityRoleAssignment {
            	
            	public SecurityRoleAssignmentImpl(com.bea.xml.SchemaType sType) {
            		super(sType);
            	}

        		private static final javax.xml.namespace.QName ROLENAME$0 = 
        		    new javax.xml.namespace.QName("", "role-name");
        		private static final javax.xml.namespace.QName PRINCIPALNAME$2 = 
        		    new javax.xml.namespace.QName("", "principal-name");
        		
        		
        		/**
        		 * Gets the "role-name" element
        		 */
        		public java.lang.String getRoleName()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // role-name has no isSet or unset accessor here, so callers cannot tell an
        		        // absent role-name from a null value except through this null return.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            return null;
        		        }
        		        return target.getStringValue();
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) the "role-name" element
        		 */
        		public com.bea.xml.XmlString xgetRoleName()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$0, 0);
        		        return target;
        		    }
        		}
        		
        		/**
        		 * Sets the "role-name" element
        		 */
        		public void setRoleName(java.lang.String roleName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(ROLENAME$0);
        		        }
        		        target.setStringValue(roleName);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) the "role-name" element
        		 */
        		public void xsetRoleName(com.bea.xml.XmlString roleName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(ROLENAME$0, 0);
        		        if (target == null)
        		        {
        		            target = (com.bea.xml.XmlString)get_store().add_element_user(ROLENAME$0);
        		        }
        		        target.set(roleName);
        		    }
        		}
        		
        		/**
        		 * Gets array of all "principal-name" elements
        		 */
        		public java.lang.String[] getPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        java.util.List targetList = new java.util.ArrayList();
        		        // The principal names are gathered in document order before conversion, so
        		        // result[i] matches getPrincipalNameArray(i).
        		        get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
        		        java.lang.String[] result = new java.lang.String[targetList.size()];
        		        // Each element is converted through its SimpleValue string form. An empty
        		        // or whitespace value becomes a string, not null.
        		        for (int i = 0, len = targetList.size() ; i < len ; i++)
        		            result[i] = ((com.bea.xml.SimpleValue)targetList.get(i)).getStringValue();
        		        return result;
        		    }
        		}
        		
        		/**
        		 * Gets ith "principal-name" element
        		 */
        		public java.lang.String getPrincipalNameArray(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // As with the assignments, an index at or beyond
        		        // sizeOfPrincipalNameArray() finds nothing and causes an
        		        // IndexOutOfBoundsException.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        return target.getStringValue();
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) array of all "principal-name" elements
        		 */
        		public com.bea.xml.XmlString[] xgetPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        java.util.List targetList = new java.util.ArrayList();
        		        get_store().find_all_element_users(PRINCIPALNAME$2, targetList);
        		        com.bea.xml.XmlString[] result = new com.bea.xml.XmlString[targetList.size()];
        		        targetList.toArray(result);
        		        return result;
        		    }
        		}
        		
        		/**
        		 * Gets (as xml) ith "principal-name" element
        		 */
        		public com.bea.xml.XmlString xgetPrincipalNameArray(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        // Returns the live XmlString at index i. Setting it changes that
        		        // "principal-name" element in place.
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        return target;
        		    }
        		}
        		
        		/**
        		 * Returns number of "principal-name" element
        		 */
        		public int sizeOfPrincipalNameArray()
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        return get_store().count_elements(PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets array of all "principal-name" element
        		 */
        		public void setPrincipalNameArray(java.lang.String[] principalNameArray)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // Replaces every "principal-name" child with the given strings, one
        		        // element per array entry, in array order.
        		        arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets ith "principal-name" element
        		 */
        		public void setPrincipalNameArray(int i, java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // Overwrites the text of an existing child only. An index equal to the
        		        // current count throws rather than appending.
        		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) array of all "principal-name" element
        		 */
        		public void xsetPrincipalNameArray(com.bea.xml.XmlString[]principalNameArray)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // The XML form replaces the whole list, like the string form, but copies
        		        // the typed values.
        		        arraySetterHelper(principalNameArray, PRINCIPALNAME$2);
        		    }
        		}
        		
        		/**
        		 * Sets (as xml) ith "principal-name" element
        		 */
        		public void xsetPrincipalNameArray(int i, com.bea.xml.XmlString principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.XmlString target = null;
        		        target = (com.bea.xml.XmlString)get_store().find_element_user(PRINCIPALNAME$2, i);
        		        if (target == null)
        		        {
        		          throw new IndexOutOfBoundsException();
        		        }
        		        target.set(principalName);
        		    }
        		}
        		
        		/**
        		 * Inserts the value as the ith "principal-name" element
        		 */
        		public void insertPrincipalName(int i, java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = 
        		            (com.bea.xml.SimpleValue)get_store().insert_element_user(PRINCIPALNAME$2, i);
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Appends the value as the last "principal-name" element
        		 */
        		public void addPrincipalName(java.lang.String principalName)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        com.bea.xml.SimpleValue target = null;
        		        // Appends a new "principal-name" and then fills its text. Repeated names
        		        // are allowed and each call adds another element.
        		        target = (com.bea.xml.SimpleValue)get_store().add_element_user(PRINCIPALNAME$2);
        		        target.setStringValue(principalName);
        		    }
        		}
        		
        		/**
        		 * Removes the ith "principal-name" element
        		 */
        		public void removePrincipalName(int i)
        		{
        		    synchronized (monitor())
        		    {
        		        check_orphaned();
        		        // Later principal names move down one index after the removal.
        		        get_store().remove_element(PRINCIPALNAME$2, i);
        		    }
        		}
            }
        }
        
        /**
         * Implementation of the ApplicationParam element.
         *
         * This is a complex type.
         */
        public static class ApplicationParamImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.ApplicationParam {
        	
        	public ApplicationParamImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		/**
    		 * Field suffixes $0, $2 and $4 give each element name a distinct constant within this
    		 * class. The names have no namespace, matching unqualified child elements.
    		 */
    		private static final javax.xml.namespace.QName DESCRIPTION$0 = 
    		    new javax.xml.namespace.QName("", "description");
    		private static final javax.xml.namespace.QName PARAMNAME$2 = 
    		    new javax.xml.namespace.QName("", "param-name");
    		private static final javax.xml.namespace.QName PARAMVALUE$4 = 
    		    new javax.xml.namespace.QName("", "param-value");
    		
    		
    		/**
    		 * Gets the "description" element
    		 */
    		public java.lang.String getDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // description is optional: the getter returns null when it is missing, and
    		        // isSetDescription and unsetDescription below manage its presence.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "description" element
    		 */
    		public com.bea.xml.XmlString xgetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "description" element
    		 */
    		public boolean isSetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        return get_store().count_elements(DESCRIPTION$0) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "description" element
    		 */
    		public void setDescription(java.lang.String description)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Finding before adding keeps at most one "description" element when the
    		        // setter is called repeatedly.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(DESCRIPTION$0);
    		        }
    		        target.setStringValue(description);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "description" element
    		 */
    		public void xsetDescription(com.bea.xml.XmlString description)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(DESCRIPTION$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(DESCRIPTION$0);
    		        }
    		        target.set(description);
    		    }
    		}
    		
    		/**
    		 * Unsets the "description" element
    		 */
    		public void unsetDescription()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes the single "description" element at index 0.
    		        get_store().remove_element(DESCRIPTION$0, 0);
    		    }
    		}
    		
    		/**
    		 * Gets the "param-name" element
    		 */
    		public java.lang.String getParamName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // param-name has only get and set here, with no unset. Once the element is
    		        // created, this class offers no way to remove it.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "param-name" element
    		 */
    		public com.bea.xml.XmlString xgetParamName()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMNAME$2, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "param-name" element
    		 */
    		public void setParamName(java.lang.String paramName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // The element is created on the first set and reused after that, so a value
    		        // change never produces a second "param-name".
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(PARAMNAME$2);
    		        }
    		        target.setStringValue(paramName);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "param-name" element
    		 */
    		public void xsetParamName(com.bea.xml.XmlString paramName)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMNAME$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(PARAMNAME$2);
    		        }
    		        target.set(paramName);
    		    }
    		}
    		
    		/**
    		 * Gets the "param-value" element
    		 */
    		public java.lang.String getParamValue()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // A missing "param-value" returns null. So does an absent element in every
    		        // single-valued getter in this file.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "param-value" element
    		 */
    		public com.bea.xml.XmlString xgetParamValue()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMVALUE$4, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "param-value" element
    		 */
    		public void setParamValue(java.lang.String paramValue)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(PARAMVALUE$4);
    		        }
    		        target.setStringValue(paramValue);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "param-value" element
    		 */
    		public void xsetParamValue(com.bea.xml.XmlString paramValue)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(PARAMVALUE$4, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(PARAMVALUE$4);
    		        }
    		        target.set(paramValue);
    		    }
    		}
        }
        
        /**
         * Implementation of the Listener element.
         *
         * This is a complex type.
         */
        public static class ListenerImpl extends com.bea.xbean.values.XmlComplexContentImpl implements com.bea.wlw.config.j2ee.WeblogicApplicationDocument.WeblogicApplication.Listener {
        	
        	public ListenerImpl(com.bea.xml.SchemaType sType) {
        		super(sType);
        	}

    		private static final javax.xml.namespace.QName LISTENERCLASS$0 = 
    		    new javax.xml.namespace.QName("", "listener-class");
    		private static final javax.xml.namespace.QName LISTENERURI$2 = 
    		    new javax.xml.namespace.QName("", "listener-uri");
    		
    		
    		/**
    		 * Gets the "listener-class" element
    		 */
    		public java.lang.String getListenerClass()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // listener-class has no isSet accessor, so callers test a null return to
    		        // detect absence.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "listener-class" element
    		 */
    		public com.bea.xml.XmlString xgetListenerClass()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * Sets the "listener-class" element
    		 */
    		public void setListenerClass(java.lang.String listenerClass)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(LISTENERCLASS$0);
    		        }
    		        target.setStringValue(listenerClass);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "listener-class" element
    		 */
    		public void xsetListenerClass(com.bea.xml.XmlString listenerClass)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERCLASS$0, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(LISTENERCLASS$0);
    		        }
    		        target.set(listenerClass);
    		    }
    		}
    		
    		/**
    		 * Gets the "listener-uri" element
    		 */
    		public java.lang.String getListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERURI$2, 0);
    		        // listener-uri is optional, with isSet and unset accessors below. A null
    		        // return means the element is absent.
    		        if (target == null)
    		        {
    		            return null;
    		        }
    		        return target.getStringValue();
    		    }
    		}
    		
    		/**
    		 * Gets (as xml) the "listener-uri" element
    		 */
    		public com.bea.xml.XmlString xgetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERURI$2, 0);
    		        return target;
    		    }
    		}
    		
    		/**
    		 * True if has "listener-uri" element
    		 */
    		public boolean isSetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // A present but empty "listener-uri" still reports true, because this counts
    		        // elements rather than checking their text.
    		        return get_store().count_elements(LISTENERURI$2) != 0;
    		    }
    		}
    		
    		/**
    		 * Sets the "listener-uri" element
    		 */
    		public void setListenerUri(java.lang.String listenerUri)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.SimpleValue target = null;
    		        // Reusing the existing element keeps at most one "listener-uri" child.
    		        target = (com.bea.xml.SimpleValue)get_store().find_element_user(LISTENERURI$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.SimpleValue)get_store().add_element_user(LISTENERURI$2);
    		        }
    		        target.setStringValue(listenerUri);
    		    }
    		}
    		
    		/**
    		 * Sets (as xml) the "listener-uri" element
    		 */
    		public void xsetListenerUri(com.bea.xml.XmlString listenerUri)
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        com.bea.xml.XmlString target = null;
    		        target = (com.bea.xml.XmlString)get_store().find_element_user(LISTENERURI$2, 0);
    		        if (target == null)
    		        {
    		            target = (com.bea.xml.XmlString)get_store().add_element_user(LISTENERURI$2);
    		        }
    		        target.set(listenerUri);
    		    }
    		}
    		
    		/**
    		 * Unsets the "listener-uri" element
    		 */
    		public void unsetListenerUri()
    		{
    		    synchronized (monitor())
    		    {
    		        check_orphaned();
    		        // Removes the first "listener-uri". When none exists, whatever the store does
    		        // on a missing index applies.
    		        get_store().remove_element(LISTENERURI$2, 0);
    		    }
    		}
        }
    }
}
