/*
 * A puzzle step that reacts to clicks on the displayed image and to codes typed in the console.
 * init shows the intro, attaches this object as the Enter action listener and the image mouse
 * listener, and hides the four buttons; finish reverses each of those steps before calling the
 * superclass finish. mouseReleased turns click positions into actions, gated by the room value
 * kept in Mur and by the cable, phase and password flags kept in Ordinateur. The player takes both
 * cables, plugs them in, clicks through six phase targets and then unlocks the password. Once the
 * password is unlocked, actionPerformed checks the typed code and calls finish when it matches.
 */
package beldelin.enigme1;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import source.Enigme;
import source.Joueur;
import source.UIEscapeGame;

/**
 * One instance serves as both the action listener and the mouse listener, so init and finish must
 * add and remove this same object.
 */
public class S2E1 extends Enigme implements MouseListener
{
	@Override
	public void actionPerformed(ActionEvent arg0) 
	{
		// Branch order matters: the exact code is tested first, then length, then a wrong code in
		// room 0. With the password enabled outside room 0 and 4 characters typed, nothing
		// happens.
		if(Mur.getSalle()==0 && Ordinateur.getEnableMDP() && Ordinateur.verifMDP(UIEscapeGame.getContenuConsole()))
		{
			UIEscapeGame.changerTexteArea("Tu as rebranch\ufffd Lya");
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCFin.png");
			// Each branch clears the field, so the next Enter press sees only newly typed text.
			UIEscapeGame.getjTextField1().setText("");
			// finish detaches both listeners, so later Enter presses and clicks no longer reach
			// this step.
			finish();
		}
		else if(Ordinateur.getEnableMDP() && UIEscapeGame.getContenuConsole().length()!=4)
		{
			UIEscapeGame.changerTexteArea("Le mot de passe est a 4 chiffre");
			UIEscapeGame.getjTextField1().setText("");
		}
		else if(Mur.getSalle()==0 && Ordinateur.getEnableMDP() && !Ordinateur.verifMDP(UIEscapeGame.getContenuConsole()))
		{
			// The wrong code is echoed first, then the error message is shown.
			UIEscapeGame.changerTexteArea(UIEscapeGame.getContenuConsole());
			UIEscapeGame.changerTexteArea("Tu t'es tromp\ufffd de mot de passe");
			UIEscapeGame.getjTextField1().setText("");
			
		}
		else if(!Ordinateur.getEnableMDP())
		{
			UIEscapeGame.changerTexteArea("Fini branche Lya avant d'essayer de trouver son mot de passe");
			UIEscapeGame.getjTextField1().setText("");
			
		}
	}
	
	/**
	 * Mirrors init step by step. The listeners are removed and the buttons shown again before the
	 * superclass's own end handling runs.
	 */
	@Override
	public void finish()
	{
		UIEscapeGame.getEnter().removeActionListener(this);
		UIEscapeGame.getImage().removeMouseListener(this);
		UIEscapeGame.getButton1().setVisible(true);
		UIEscapeGame.getButton2().setVisible(true);
		UIEscapeGame.getButton3().setVisible(true);
		UIEscapeGame.getButton4().setVisible(true);
		super.finish();
	}


	/**
	 * Must run before any click or Enter press can reach this object, because it is what attaches
	 * the listeners; the buttons stay hidden until finish.
	 */
	@Override
	public void init() 
	{
		UIEscapeGame.changerTexteArea("Vous voici 2 ans plus tard apr\ufffds que Lya ait \ufffdt\ufffd d\ufffdbranch\ufffde vous devez la rebrancher pour la tester");
		UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Histoire.png");
		UIEscapeGame.getEnter().addActionListener(this);
		UIEscapeGame.getImage().addMouseListener(this);
		UIEscapeGame.getButton1().setVisible(false);
		UIEscapeGame.getButton2().setVisible(false);
		UIEscapeGame.getButton3().setVisible(false);
		UIEscapeGame.getButton4().setVisible(false);
	}

	/**
	 * Only release events carry logic; press, click, enter and exit do nothing.
	 */
	@Override
	public void mouseClicked(MouseEvent arg0) 
	{
	}

	@Override
	public void mouseEntered(MouseEvent arg0) 
	{
	}

	@Override
	public void mouseExited(MouseEvent arg0) 
	{
	}

	@Override
	public void mousePressed(MouseEvent arg0) 
	{
	}

	/**
	 * Fixed pixel rectangles are tested in order, and only the first branch whose rectangle and
	 * state conditions match runs; both bounds are inclusive. Example: a release at (800, 400)
	 * with room -1 lies inside 723–899 by 379–450, so the intro branch runs.
	 */
	@Override
	public void mouseReleased(MouseEvent arg0) 
	{
		// Code images
		//	Intro
		if(Mur.getSalle()==-1 && (arg0.getX()>=723 && arg0.getX()<=899) && (arg0.getY()>=379 && arg0.getY()<=450))
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/PortePrincipal.png");
			Mur.setHistoire();
			UIEscapeGame.changerTexteArea("Vous voici dans la salle principale, vous devez rebrancher Lya trouver les cables cach\ufffds.");
		}
		
		//	Porte d'entree
		else if(Mur.getSalle()==-1 && (arg0.getX()>=485 && arg0.getX()<=517) && (arg0.getY()>=290 && arg0.getY()<=310) && Mur.getHistoire())
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePC.png");
			Mur.setSalle(0);
			UIEscapeGame.changerTexteArea("Vous voici dans la salle principale, vous devez rebrancher Lya trouver les cables cach\ufffds.");
		}
		
		//	Code salle PC
		//		Mur Droite
		else if(Mur.getSalle()==0 && (arg0.getX()>=882 && arg0.getX()<=902) && (arg0.getY()>=328 && arg0.getY()<=351))
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroite.png");
			Mur.setSalle(1);
			UIEscapeGame.changerTexteArea("Vous voici dans la salle du mat\ufffdriel");
		}
		
		//		Mur Gauche 
		else if(Mur.getSalle()==0 && (arg0.getX()>=96 && arg0.getX()<=117) && (arg0.getY()>=359 && arg0.getY()<=378))
		{
			// Both branches set room 2 and differ only in the image; the text is updated only
			// while the Ethernet cable has not been taken.
			if(!Ordinateur.isCableEthPrit()) 
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleGauche.png");
				UIEscapeGame.changerTexteArea("Vous voici dans la salle Serveur");
				Mur.setSalle(2);
			}
			else
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleGaucheSansCable.png");
				Mur.setSalle(2);
			}
		}
		
		//		Calendrier
		else if(Mur.getSalle()==0 && (arg0.getX()>=455 && arg0.getX()<=597) && (arg0.getY()>=49 && arg0.getY()<=162))
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Calendrier.png");	
			Mur.setCalendrier();
		}
		
		//		Verification de l'ordinateur
		else if(Mur.getSalle()==0 && (arg0.getX()>=855 && arg0.getX()<=930) && (arg0.getY()>=404 && arg0.getY()<=484))
		{
			// Exceptions from verif are printed and swallowed so click handling carries on;
			// setCalendrier still runs afterward.
			try 
			{
				Ordinateur.verif();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			Mur.setCalendrier();
		}
		
		// Code salle serveur
		//		Cable Ethernet
		else if(Mur.getSalle()==2 && (arg0.getX()>=580 && arg0.getX()<=682) && (arg0.getY()>=137 && arg0.getY()<=160) && !Ordinateur.isCableEthPrit())
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleGaucheSansCable.png");
			Joueur.ajouterObjet("Cable Ethernet");
			Ordinateur.setCableEthPrit();
			Ordinateur.brancherEth();
		}
		
		//	Code salle materiel
		else if(Mur.getSalle()==1 &&  (arg0.getX()>=861 && arg0.getX()<=876) && (arg0.getY()>=290 && arg0.getY()<=305))
		{
			// The no-cable view is set first and then replaced by the open view if the power cable
			// is still there; the door state is set either way.
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroiteOuverteSansCable.png");
			Mur.setEtatPorteTrue();
			if(!Ordinateur.isCableAlimPrit()) 
			{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroiteOuverte.png");
			Mur.setEtatPorteTrue();
			}
		}
		
		else if(Mur.getSalle()==1 && (arg0.getX()>=888 && arg0.getX()<=903) && (arg0.getY()>=292 && arg0.getY()<=304))
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroiteOuverteSansCable.png");
			Mur.setEtatPorteTrue();
			if(!Ordinateur.isCableAlimPrit()) 
			{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroiteOuverte.png");
			Mur.setEtatPorteTrue();
			}
		}
		
		//		Etape 1
		else if(Mur.getSalle()==1 && (arg0.getX()>=911 && arg0.getX()<=949) && (arg0.getY()>=180 && arg0.getY()<=216) && Mur.getEtatPorte()==true && !Ordinateur.isCableAlimPrit())
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SalleDroiteOuverteSansCable.png");
			Joueur.ajouterObjet("Cable Alimentation");
			Ordinateur.setCableAlimPrit();
			Ordinateur.brancherAlim();
		}
		
		//		Verification de l'ordinateur
		else if(Mur.getSalle()==1 && (arg0.getX()>=61 && arg0.getX()<=89) && (arg0.getY()>=302 && arg0.getY()<=324))
		{
			try 
			{
				Ordinateur.verif();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
		//		Verification de l'ordinateur
		else if(Mur.getSalle()==2 && (arg0.getX()>=853 && arg0.getX()<=869) && (arg0.getY()>=308 && arg0.getY()<=326))
		{
			try 
			{
				Ordinateur.verif();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
		// Etape 2
		// Branche l'alim
		else if(Mur.getSalle()==0 && (arg0.getX()>=437 && arg0.getX()<=463) && (arg0.getY()>=460 && arg0.getY()<=489) && Ordinateur.isCableAlim())
		{
			if(Mur.getEtatCableEth())
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCAlimEth.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher les cables");
				Mur.setCableAlimOn();
			}
			else
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCAlim.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher le cable Alimentation");
			}
			
			if(Ordinateur.getEnableMDP())
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/PcAllumerMDP.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher le cable Alimentation");
			}
			// Runs in every case, so the power plug counts as on even when the Ethernet cable is
			// not yet in.
			Mur.setCableAlimOn();
		}
		
		// Branche le cable Ethernet
		else if(Mur.getSalle()==0 && (arg0.getX()>=635 && arg0.getX()<=683) && (arg0.getY()>=322 && arg0.getY()<=351) && Ordinateur.isCableEth())
		{
			if(Mur.getEtatCableAlim())
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCAlimEth.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher les cables");
			}
			else
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCEth.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher le cable Ethernet");
			}
			
			if(Ordinateur.getEnableMDP())
			{
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/PcAllumerMDP.png");
				UIEscapeGame.changerTexteArea("Vous avez brancher le cable Alimentation");
			}
			
			// Set after the image choice, so the getEtatCableAlim test above reflects only the
			// other cable's earlier state.
			Mur.setCableEthOn();
		}
		
		// Etape 3		
		// Effet lapin
		else if(Mur.getSalle()==0 && (arg0.getX()>=638 && arg0.getX()<=652) && (arg0.getY()>=473 && arg0.getY()<=488) && Ordinateur.estBranche() && Ordinateur.getLapin()==0) 
		{
			if(Mur.getEtatCableAlim() && Mur.getEtatCableEth())
			{
				UIEscapeGame.changerTexteArea("Pour rebrancher Lya vous devez suivre le lapin");
				UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase1.png");
				// Room 3 is the phase view. Each phase branch below fires only when getPhase
				// returns its own number, so a click on any other target does nothing.
				Mur.setSalle(3);
				Ordinateur.setPhase();
				Ordinateur.setLapin();
			}
		}
		
		// Etape 4
		// Phase 1
		else if(Mur.getSalle()==3 && (arg0.getX()>=442 && arg0.getX()<=509) && (arg0.getY()>=110 && arg0.getY()<=182) && Ordinateur.getPhase()==1)
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase2.png");
			Ordinateur.setPhase();
		}
		// Phase 2	
		else if(Mur.getSalle()==3 && (arg0.getX()>=157 && arg0.getX()<=224) && (arg0.getY()>=105 && arg0.getY()<=176) && Ordinateur.getPhase()==2)
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase3.png");
			Ordinateur.setPhase();
		}
		// Phase 3	
		else if(Mur.getSalle()==3 && (arg0.getX()>=551 && arg0.getX()<=621) && (arg0.getY()>=217 && arg0.getY()<=287) && Ordinateur.getPhase()==3)
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase4.png");
			Ordinateur.setPhase();
		}
		// Phase 4	
		else if(Mur.getSalle()==3 && (arg0.getX()>=408 && arg0.getX()<=478) && (arg0.getY()>=231 && arg0.getY()<=304) && Ordinateur.getPhase()==4)
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase5.png");
			Ordinateur.setPhase();
		}
		// Phase 5	
		else if(Mur.getSalle()==3 && (arg0.getX()>=585 && arg0.getX()<=650) && (arg0.getY()>=303 && arg0.getY()<=370) && Ordinateur.getPhase()==5)
		{
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/Phase/Phase6.png");
			Ordinateur.setPhase();
		}
		// Phase 6	
		else if(Mur.getSalle()==3 && (arg0.getX()>=454 && arg0.getX()<=523) && (arg0.getY()>=62 && arg0.getY()<=134) && Ordinateur.getPhase()==6)
		{
			// The last target returns to room 0 and enables the password, which actionPerformed
			// waits for.
			UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/PcAllumerMDP.png");
			UIEscapeGame.changerTexteArea("Vous voici dans la salle principale, vous devez trouvez le mot de passe \ufffd 4 chiffres");
			Mur.setSalle(0);
			Ordinateur.setEnableMDP();
		}
	}
}
